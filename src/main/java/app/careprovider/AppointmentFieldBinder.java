/*
 * Static setters that write a screen tracker and an RxBus into the matching fields of a
 * ServiceCatalogueSearchFragment.
 */
package app.careprovider;

import app.articles.RxBus;

import app.util.ScreenTracker;

public final class AppointmentFieldBinder {
	public static final void setRouter(ServiceCatalogueSearchFragment target, ScreenTracker router) {
		target.router = router;
	}

	public static final void setRxBus(ServiceCatalogueSearchFragment target, RxBus rxBus) {
		target.rxBus = rxBus;
	}
}
