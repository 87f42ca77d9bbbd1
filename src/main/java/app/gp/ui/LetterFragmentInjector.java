/*
 * Writes the presenter and screen tracker into RegistrationLetterFragment's package-private
 * fields; the presenter must be set before onStart calls it.
 */
package app.gp.ui;

import com.rennevo.login.RegistrationLetterPresenter;

import app.util.ScreenTracker;

public final class LetterFragmentInjector {
  public static void injectPresenter(RegistrationLetterFragment instance, RegistrationLetterPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectTracker(RegistrationLetterFragment instance, ScreenTracker tracker) {
    instance.tracker = tracker;
  }
}
