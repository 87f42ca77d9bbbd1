package app.linkage;

import appointment.mvp.PhoneNumberPresenter;

/**
 * Sets the presenter field of ProfileFragment. The field is package-private.
 */
public final class ProfileFragmentInjector {
  public static void setPresenter(ProfileFragment instance, PhoneNumberPresenter presenter) {
    instance.presenter = presenter;
  }
}
