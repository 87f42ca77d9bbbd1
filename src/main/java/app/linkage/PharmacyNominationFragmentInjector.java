/*
 * Static setters that write an AbstractDetailsPresenter into nominationPresenter and an RxBus into
 * the rxBus field of a PharmacyNominationFragment.
 */
package app.linkage;

import app.articles.RxBus;

import app.presenter.patient.AbstractDetailsPresenter;

public final class PharmacyNominationFragmentInjector {
  public static void setNominationPresenter(PharmacyNominationFragment instance,
      AbstractDetailsPresenter nominationPresenter) {
    instance.nominationPresenter = nominationPresenter;
  }

  public static void setRouter(PharmacyNominationFragment instance, RxBus router) {
    instance.rxBus = router;
  }
}
