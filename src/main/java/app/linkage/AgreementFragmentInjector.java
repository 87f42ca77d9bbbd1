/*
 * Static setters that write a typed list presenter and a ScreenTracker into the presenter and
 * dialogs fields of an AgreementFragment.
 */
package app.linkage;

import app.study.presenter.ListPresenter;

import app.study.presenter.ListView;

import app.util.ScreenTracker;

import messages.model.NotificationMessage;

public final class AgreementFragmentInjector {
  public static void setPresenter(AgreementFragment instance,
      ListPresenter<ListView<NotificationMessage>> presenter) {
    instance.presenter = presenter;
  }

  public static void setDialogs(AgreementFragment instance, ScreenTracker dialogs) {
    instance.dialogs = dialogs;
  }
}
