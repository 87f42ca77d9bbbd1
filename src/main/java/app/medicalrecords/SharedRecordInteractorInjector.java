/*
 * Assigns the ScreenTracker into VaccinationDetailFragment's mRouter field.
 */
package app.medicalrecords;

import app.util.ScreenTracker;

public final class SharedRecordInteractorInjector {
    public static void injectInteractor(VaccinationDetailFragment instance, ScreenTracker interactor) {
        instance.mRouter = interactor;
    }
}
