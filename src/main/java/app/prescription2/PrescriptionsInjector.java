/*
 * Sets NominatedPharmacyFragment's package-visible router field to the given ScreenTracker.
 */
package app.prescription2;

import app.util.ScreenTracker;

public final class PrescriptionsInjector {

    public static void injectNavigator(NominatedPharmacyFragment instance, ScreenTracker instanceRouter) {
        instance.router = instanceRouter;
    }
}
