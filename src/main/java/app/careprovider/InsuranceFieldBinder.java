/*
 * Static setters that write a screen tracker, a card presenter and an RxBus into the fields of a
 * ServicesFragment, one dependency per call.
 */
package app.careprovider;

import app.booking.mvp.CardPresenter;

import app.articles.RxBus;

import app.util.ScreenTracker;

public final class InsuranceFieldBinder {
	public static final void setRouter(ServicesFragment target, ScreenTracker router) {
		target.mRouter = router;
	}

	public static final void setPresenter(ServicesFragment target, CardPresenter presenter) {
		target.presenter = presenter;
	}

	public static final void setRxBus(ServicesFragment target, RxBus rxBus) {
		target.rxBus = rxBus;
	}
}
