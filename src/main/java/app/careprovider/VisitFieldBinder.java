/*
 * Static setters that write a screen tracker and an RxBus into the fields of a
 * ServiceDescriptionFragment.
 */
package app.careprovider;

import app.articles.RxBus;

import app.util.ScreenTracker;

public final class VisitFieldBinder {
	public static final void setRouter(ServiceDescriptionFragment target, ScreenTracker router) {
		target.router14 = router;
	}

	public static final void setRxBus(ServiceDescriptionFragment target, RxBus rxBus) {
		target.rxBus = rxBus;
	}
}
