/*
 * Static helpers that assign the presenter and navigator fields of a ContactDetailsFragment; both
 * must be set before its onStart uses the presenter.
 */
package app.linkage;

import app.util.ScreenTracker;
import appointment.mvp.AppointmentConfirmPresenter;

public final class ContactDetailsFieldSetter {
  public static void setPresenter(final ContactDetailsFragment target, final AppointmentConfirmPresenter presenter) {
    target.presenter = presenter;
  }

  public static void setNavigator(final ContactDetailsFragment target, final ScreenTracker navigator) {
    target.navigator = navigator;
  }
}
