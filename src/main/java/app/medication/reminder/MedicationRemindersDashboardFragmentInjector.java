/*
 * Stores the given ScreenTracker in the target dashboard fragment's rxRouter field.
 */
package app.medication.reminder;

import app.util.ScreenTracker;

public final class MedicationRemindersDashboardFragmentInjector {
    public static void assignView(MedicationRemindersDashboardFragment target, ScreenTracker v) {
        target.rxRouter = v;
    }
}
