/*
 * Static setters that assign a screen tracker, a profile presenter and an RxBus to the matching
 * fields of an AffiliateCareProviderDetailFragment, replacing any value already there.
 */
package app.careprovider;

import app.booking.mvp.ProfilePresenter;

import app.articles.RxBus;

import app.util.ScreenTracker;

public final class ClinicFieldBinder {
	public static final void setRxRouter(AffiliateCareProviderDetailFragment target,
			ScreenTracker rxRouter) {
		target.rxRouter = rxRouter;
	}

	public static final void setPresenter(AffiliateCareProviderDetailFragment target,
			ProfilePresenter presenter) {
		target.presenter = presenter;
	}

	public static final void setRxBus(AffiliateCareProviderDetailFragment target, RxBus rxBus) {
		target.rxBus = rxBus;
	}
}
