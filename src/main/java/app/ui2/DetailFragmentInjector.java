/*
 * Static setters that assign a ServicePresenter, an RxBus and a ScreenTracker directly to
 * package-private fields of a VerifyEmailWarningFragment, one field per method.
 */
package app.ui2;

import app.util.ScreenTracker;

import app.view.booking.ServicePresenter;

import app.articles.RxBus;

public final class DetailFragmentInjector {

    public static void injectPresenter(VerifyEmailWarningFragment instance, ServicePresenter presenter) {
        instance.presenter = presenter;
    }

    public static void injectConnectivityHelper(VerifyEmailWarningFragment instance, RxBus connectivityHelper) {
        instance.connectivityHelper = connectivityHelper;
    }

    public static void injectRouter(VerifyEmailWarningFragment instance, ScreenTracker router) {
        instance.router = router;
    }
}
