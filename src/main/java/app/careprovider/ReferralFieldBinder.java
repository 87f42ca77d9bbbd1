/*
 * Static setters that write a location presenter and an RxBus into the matching fields of a
 * CareProviderMapFragment.
 */
package app.careprovider;

import app.booking.mvp.LocationPresenter;

import app.articles.RxBus;

public final class ReferralFieldBinder {
	public static final void setPresenter(CareProviderMapFragment target,
			LocationPresenter presenter) {
		target.presenter = presenter;
	}

	public static final void setRxBus(CareProviderMapFragment target, RxBus rxBus) {
		target.rxBus = rxBus;
	}
}
