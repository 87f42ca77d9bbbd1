/*
 * Stores the given ScreenTracker in the target fragment's rxRouter field.
 */
package app.medication.reminder;

import app.util.ScreenTracker;

public final class MedicationDetailsFragmentInjector {
    public static void assignView(MedicationDetailsFragment target, ScreenTracker v) {
        target.rxRouter = v;
    }
}
