/*
 * Static setters that write a screen tracker, a service presenter and an RxBus into a
 * ServiceCategoryFragment's fields. Each call only assigns, so the caller decides when they run.
 */
package app.careprovider;

import app.booking.mvp.ServicePresenter;

import app.articles.RxBus;

import app.util.ScreenTracker;

public final class BookingFieldBinder {
	public static final void setRouter(ServiceCategoryFragment target, ScreenTracker router) {
		target.mRouter = router;
	}

	public static final void setPresenter(ServiceCategoryFragment target,
			ServicePresenter presenter) {
		target.presenter = presenter;
	}

	public static final void setRxBus(ServiceCategoryFragment target, RxBus rxBus) {
		target.rxBus = rxBus;
	}
}
