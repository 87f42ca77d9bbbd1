/*
 * Copies a ReferralsPresenter, a ScreenTracker and an RxBus into the package-private fields of a
 * NominatedPharmacySectionFragment; these must be set before its onStart attaches the presenter
 * and subscribes to the bus.
 */
package app.ui.dialog;

import app.articles.RxBus;
import app.util.ScreenTracker;
import presenters.ReferralsPresenter;

public final class NominatedPharmacySectionInjector {
    public static void setPresenter(NominatedPharmacySectionFragment message, ReferralsPresenter referralsPresenter) {
        message.presenter = referralsPresenter;
    }

    public static void setNavigator(NominatedPharmacySectionFragment message, ScreenTracker screenTracker) {
        message.navigator = screenTracker;
    }

    public static void setEventBus(NominatedPharmacySectionFragment message, RxBus rxBus) {
        message.eventBus = rxBus;
    }
}
