/*
 * Assigns the ReferralPresenter and ScreenTracker used by VerifyPhoneFragment; the presenter must
 * be set before that fragment's onStart attaches it.
 */
package app.linkage;

import app.util.ScreenTracker;
import appointment.mvp.ReferralPresenter;

public final class VerifyPhoneFieldSetter {
  public static void setPresenter(final VerifyPhoneFragment target, final ReferralPresenter presenter) {
    target.presenter = presenter;
  }

  public static void setNavigator(final VerifyPhoneFragment target, final ScreenTracker navigator) {
    target.navigator = navigator;
  }
}
