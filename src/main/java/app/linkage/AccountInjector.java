/*
 * Static setters that put a ProviderListPresenter and a ScreenTracker straight into the presenter
 * and router fields of an UntetheredEditContactDetailsFragment instance.
 */
package app.linkage;

import app.booking.mvp.ProviderListPresenter;

import app.util.ScreenTracker;

public final class AccountInjector {
  public static void setPresenter(UntetheredEditContactDetailsFragment instance,
      ProviderListPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void setDialogs(UntetheredEditContactDetailsFragment instance,
      ScreenTracker router) {
    instance.router = router;
  }
}
