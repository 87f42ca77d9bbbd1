package app.linkage;

import app.util.ScreenTracker;
import appointment.mvp.AppointmentDetailsPresenter;

/**
 * Fills ChangePasswordFragment's package-private injected fields.
 */
public final class AccountFieldSetter {

  public static void setPresenter(ChangePasswordFragment target, AppointmentDetailsPresenter presenter) {
    target.presenter = presenter;
  }

  public static void setTracker(ChangePasswordFragment target, ScreenTracker tracker) {
    target.tracker = tracker;
  }
}
