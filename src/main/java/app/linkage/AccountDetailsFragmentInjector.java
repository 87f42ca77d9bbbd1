/*
 * Lets outside code set an AccountDetailsFragment's presenter and navigator by writing its
 * package-private fields directly.
 */
package app.linkage;

import appointment.mvp.ContactCardPresenter;

import app.util.ScreenTracker;

public final class AccountDetailsFragmentInjector {

  public static void injectPresenter(AccountDetailsFragment injectionTarget, ContactCardPresenter presenter) {
    injectionTarget.presenter = presenter;
  }

  public static void injectNavigator(AccountDetailsFragment injectionTarget, ScreenTracker navigator) {
    injectionTarget.navigator = navigator;
  }
}
