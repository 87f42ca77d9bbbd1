/*
 * Static setters for PrescriptionsContainerFragment's presenter, navigator and event bus; the
 * presenter and bus must be set before onViewCreated, which attaches the presenter and subscribes
 * to the bus.
 */
package app.prescription2;

import app.adapters.BaseMedicationsPresenter;
import app.articles.RxBus;
import app.util.ScreenTracker;

public final class PrescriptionsContainerFragmentInjector {

    public static void injectPresenter(PrescriptionsContainerFragment instance, BaseMedicationsPresenter instancePresenter) {
        instance.presenter = instancePresenter;
    }

    public static void injectNavigator(PrescriptionsContainerFragment instance, ScreenTracker instanceRxRouter) {
        instance.navigator = instanceRxRouter;
    }

    public static void injectHandler(PrescriptionsContainerFragment instance, RxBus instanceEventBus) {
        instance.eventBus = instanceEventBus;
    }
}
