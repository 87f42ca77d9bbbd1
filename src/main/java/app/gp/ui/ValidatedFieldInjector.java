/*
 * Static setters that copy an RxBus into appConfig and a ScreenTracker into rxRouter on a
 * LinkToGpWithNhsLoginFragment.
 */
package app.gp.ui;

import app.articles.RxBus;
import app.util.ScreenTracker;

public final class ValidatedFieldInjector {
    public static void injectViewModel(final LinkToGpWithNhsLoginFragment target, final RxBus appConfig) {
        target.appConfig = appConfig;
    }

    public static void injectNavigator(final LinkToGpWithNhsLoginFragment target, final ScreenTracker rxRouter) {
        target.rxRouter = rxRouter;
    }
}
