package app.gp.ui;

import com.rennevo.login.PracticeSearchPresenter;

import app.util.ScreenTracker;

public final class PracticeSearchInjector {
  /**
   * Fills PracticeSearchFragment's package-private presenter and tracker fields; each method sets
   * exactly one field.
   */
  public static void injectPresenter(PracticeSearchFragment instance, PracticeSearchPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectTracker(PracticeSearchFragment instance, ScreenTracker tracker) {
    instance.tracker = tracker;
  }
}
