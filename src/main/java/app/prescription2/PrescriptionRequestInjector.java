/*
 * Sets MoreSectionFragment's package-visible rxRouter field to the given ScreenTracker.
 */
package app.prescription2;

import app.util.ScreenTracker;

public final class PrescriptionRequestInjector {

    public static void injectNavigator(MoreSectionFragment instance, ScreenTracker instanceRxRouter) {
        instance.rxRouter = instanceRxRouter;
    }
}
