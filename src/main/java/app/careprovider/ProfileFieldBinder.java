/*
 * Static setters that assign a provider presenter, an RxBus and a screen tracker, held in the
 * screenNavigator field, to the fields of a CareProviderDetailFragment.
 */
package app.careprovider;

import app.booking.mvp.ProviderPresenter;

import app.articles.RxBus;

import app.util.ScreenTracker;

public final class ProfileFieldBinder {
	public static final void setPresenter(CareProviderDetailFragment target, ProviderPresenter presenter) {
		target.presenter = presenter;
	}

	public static final void setRxBus(CareProviderDetailFragment target, RxBus rxBus) {
		target.rxBus = rxBus;
	}

	public static final void setScreenNavigator(CareProviderDetailFragment target,
			ScreenTracker screenNavigator) {
		target.screenNavigator = screenNavigator;
	}
}
