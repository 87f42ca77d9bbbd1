package app.prescription2;

import app.articles.RxBus;
import app.util.ScreenTracker;

/**
 * Sets AlvoNiaDetailsFragment's eventTracker and rxRouter, which works because those fields
 * are package-visible.
 */
public final class ConfirmRequestInjector {

    public static void injectHandler(AlvoNiaDetailsFragment instance, RxBus instanceEventTracker) {
        instance.eventTracker = instanceEventTracker;
    }

    public static void injectNavigator(AlvoNiaDetailsFragment instance, ScreenTracker instanceRxRouter) {
        instance.rxRouter = instanceRxRouter;
    }
}
