/*
 * Assigns the ScreenTracker into PastSignificantProblemsSection's package-private interactor
 * field.
 */
package app.medicalrecords;

import app.util.ScreenTracker;

public final class PastSignificantInjector {
    public static void injectInteractor(PastSignificantProblemsSection instance, ScreenTracker interactor) {
        instance.interactor = interactor;
    }
}
