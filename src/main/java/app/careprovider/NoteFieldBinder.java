/*
 * Static setters that write a date selection presenter and an RxBus into the fields of a
 * CareProviderTimeFragment.
 */
package app.careprovider;

import app.booking.mvp.DateSelectionPresenter;

import app.articles.RxBus;

public final class NoteFieldBinder {
	public static final void setPresenter(CareProviderTimeFragment target,
			DateSelectionPresenter presenter) {
		target.presenter = presenter;
	}

	public static final void setRxBus(CareProviderTimeFragment target, RxBus rxBus) {
		target.rxBus = rxBus;
	}
}
