/*
 * Fills the package-private presenter, tracker and navigator fields of a PersonalDetailsFragment
 * from outside it. The presenter must be set before onStart attaches it, and the navigator before
 * the finish callback posts.
 */
package app.linkage;

import appointment.mvp.ConsultationPresenter;
import app.articles.RxBus;
import app.util.ScreenTracker;

public final class PersonalDetailsInjector {

  public static void setPresenter(PersonalDetailsFragment target, ConsultationPresenter presenter) {
    target.presenter = presenter;
  }

  public static void setTracker(PersonalDetailsFragment target, ScreenTracker tracker) {
    target.tracker = tracker;
  }

  public static void setNavigator(PersonalDetailsFragment target, RxBus navigator) {
    target.navigator = navigator;
  }
}
