/*
 * Static setters that assign CallbackFragment's presenter and event bus. They must run before
 * onStart, which uses the presenter.
 */
package app.appointment.screens;

import app.articles.RxBus;
import app.appointment.AccountSettings;

public final class CallbackFragmentInjector {

    public static void injectPresenter(final CallbackFragment target, final AccountSettings presenter) {
        target.presenter = presenter;
    }

    public static void injectEventBus(final CallbackFragment target, final RxBus eventBus) {
        target.eventBus = eventBus;
    }
}
