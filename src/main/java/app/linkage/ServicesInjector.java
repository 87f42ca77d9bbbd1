/*
 * Assigns a ServicesFragment's presenter and its screen tracker, the latter stored in the
 * fragment's navigator field.
 */
package app.linkage;

import appointment.mvp.PracticeListPresenter;
import app.util.ScreenTracker;

public final class ServicesInjector {

  public static void setPresenter(ServicesFragment target, PracticeListPresenter value) {
    target.presenter = value;
  }

  public static void setTracker(ServicesFragment target, ScreenTracker value) {
    target.navigator = value;
  }
}
