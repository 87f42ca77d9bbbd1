/*
 * Static setters that assign a contact validation presenter, a screen tracker and an RxBus to a
 * BookingSummaryFragment's fields, each replacing whatever the field held.
 */
package app.careprovider;

import app.booking.mvp.ContactValidationPresenter;

import app.articles.RxBus;

import app.util.ScreenTracker;

public final class ContactFieldBinder {
	public static final void setPresenter(BookingSummaryFragment target,
			ContactValidationPresenter presenter) {
		target.presenter = presenter;
	}

	public static final void setRouter(BookingSummaryFragment target, ScreenTracker router) {
		target.router = router;
	}

	public static final void setRxBus(BookingSummaryFragment target, RxBus rxBus) {
		target.rxBus = rxBus;
	}
}
