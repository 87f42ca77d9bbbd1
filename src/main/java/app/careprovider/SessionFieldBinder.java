/*
 * Static setters that write a care provider presenter and an RxBus into the fields of an
 * OnlineCareProviderListFragment.
 */
package app.careprovider;

import app.booking.mvp.CareProviderPresenter;

import app.articles.RxBus;

public final class SessionFieldBinder {
	public static final void setPresenter(OnlineCareProviderListFragment target, CareProviderPresenter presenter) {
		target.presenter = presenter;
	}

	public static final void setRxBus(OnlineCareProviderListFragment target, RxBus rxBus) {
		target.rxBus = rxBus;
	}
}
