/*
 * Assigns the ScreenTracker into VaccinationSectionFragment's mRouter field.
 */
package app.medicalrecords;

import app.util.ScreenTracker;

public final class ShareNavigatorInjector {
    public static void injectNavigator(VaccinationSectionFragment instance, ScreenTracker navigator) {
        instance.mRouter = navigator;
    }
}
