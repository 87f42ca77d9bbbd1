/*
 * Assigns the presenter and screen tracker into a UserPracticeFragment's fields from outside it,
 * the tracker going into its dialogs field.
 */
package app.linkage;

import appointment.mvp.AppointmentSummaryPresenter;
import app.util.ScreenTracker;

public final class LinkagePresenterInjector {

  public static void setPresenter(UserPracticeFragment target, AppointmentSummaryPresenter value) {
    target.presenter = value;
  }

  public static void setTracker(UserPracticeFragment target, ScreenTracker value) {
    target.dialogs = value;
  }
}
