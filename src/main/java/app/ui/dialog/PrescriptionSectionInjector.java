/*
 * Writes PrescriptionSection's package-private presenter, navigator and dispatcher fields. The
 * presenter is needed by onStart, the navigator by most taps and the dispatcher by the footer
 * link.
 */
package app.ui.dialog;

import app.articles.RxBus;

import presenters.PrescriptionsPresenter;

import app.util.ScreenTracker;

public final class PrescriptionSectionInjector {
  public static void injectPresenter(PrescriptionSection target,
      PrescriptionsPresenter presenter) {
    target.presenter = presenter;
  }

  public static void injectNavigator(PrescriptionSection target, ScreenTracker navigator) {
    target.navigator = navigator;
  }

  public static void injectDispatcher(PrescriptionSection target, RxBus dispatcher) {
    target.dispatcher = dispatcher;
  }
}
