/*
 * Static setters that write an AppointmentConfirmPresenter into presenter and a ScreenTracker into
 * the router field of an UntetheredContactDetailsFragment.
 */
package app.linkage;

import app.util.ScreenTracker;

import appointment.mvp.AppointmentConfirmPresenter;

public final class SessionFragmentInjector {
  public static void setSessionController(UntetheredContactDetailsFragment instance,
      AppointmentConfirmPresenter sessionController) {
    instance.presenter = sessionController;
  }

  public static void setDialogs(UntetheredContactDetailsFragment instance, ScreenTracker router) {
    instance.router = router;
  }
}
