/*
 * Static setters that assign a SummaryPresenter, a ScreenTracker and an RxBus directly to an
 * OnBoardingFragment's package-private fields, one field per method.
 */
package app.ui2;

import app.view.booking.SummaryPresenter;

import app.articles.RxBus;

import app.util.ScreenTracker;

public final class SheetInjector {

    public static void injectPresenter(OnBoardingFragment instance, SummaryPresenter presenter) {
        instance.presenter = presenter;
    }

    public static void injectRxRouter(OnBoardingFragment instance, ScreenTracker rxRouter) {
        instance.rxRouter = rxRouter;
    }

    public static void injectRxBus(OnBoardingFragment instance, RxBus rxBus) {
        instance.rxBus = rxBus;
    }
}
