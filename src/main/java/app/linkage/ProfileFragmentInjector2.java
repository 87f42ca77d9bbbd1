/*
 * Sets the presenter and navigator fields of a NominatedPharmacyFragment; injectDetailsRouter
 * writes its ProviderListPresenter argument into the presenter field.
 */
package app.linkage;

import app.util.ScreenTracker;

import appointment.mvp.ProviderListPresenter;

public final class ProfileFragmentInjector2 {

  public static void injectDetailsRouter(NominatedPharmacyFragment injectionTarget, ProviderListPresenter detailsRouter) {
    injectionTarget.presenter = detailsRouter;
  }

  public static void injectNavigator(NominatedPharmacyFragment injectionTarget, ScreenTracker navigator) {
    injectionTarget.navigator = navigator;
  }
}
