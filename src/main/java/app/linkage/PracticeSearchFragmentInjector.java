/*
 * Static setters that write a SearchPresenter into presenter, a ScreenTracker into dialogs and an
 * RxBus into the rxBus field of a PracticeSearchFragment.
 */
package app.linkage;

import app.articles.RxBus;

import app.util.ScreenTracker;

import appointment.mvp.SearchPresenter;

public final class PracticeSearchFragmentInjector {
  public static void setPresenter(PracticeSearchFragment instance,
      SearchPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void setDialogs(PracticeSearchFragment instance, ScreenTracker dialogs) {
    instance.dialogs = dialogs;
  }

  public static void setRouter(PracticeSearchFragment instance, RxBus router) {
    instance.rxBus = router;
  }
}
