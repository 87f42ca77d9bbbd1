/*
 * Static setters that write a search presenter, a screen tracker and an RxBus into the fields of
 * an NhsCareProviderDetailFragment, so outside code can fill its dependencies.
 */
package app.careprovider;

import app.booking.mvp.ServiceSearchPresenter;

import app.articles.RxBus;

import app.util.ScreenTracker;

public final class AddressFieldBinder {
	public static final void setPresenter(NhsCareProviderDetailFragment target,
			ServiceSearchPresenter presenter) {
		target.presenter = presenter;
	}

	public static final void setRouter(NhsCareProviderDetailFragment target, ScreenTracker router) {
		target.screenTracker = router;
	}

	public static final void setRxBus(NhsCareProviderDetailFragment target, RxBus rxBus) {
		target.rxBus = rxBus;
	}
}
