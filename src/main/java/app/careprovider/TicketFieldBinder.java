/*
 * Static setters that write a booking presenter and an RxBus into the matching fields of a
 * CareProvidersListFragment.
 */
package app.careprovider;

import app.booking.mvp.BookingPresenter;

import app.articles.RxBus;

public final class TicketFieldBinder {
	public static final void setPresenter(CareProvidersListFragment target,
			BookingPresenter presenter) {
		target.presenter = presenter;
	}

	public static final void setRxBus(CareProvidersListFragment target, RxBus rxBus) {
		target.rxBus = rxBus;
	}
}
