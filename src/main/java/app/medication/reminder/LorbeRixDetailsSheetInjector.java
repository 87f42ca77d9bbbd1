/*
 * Stores the given ScreenTracker in the target sheet's rxRouter field.
 */
package app.medication.reminder;

import app.util.ScreenTracker;

public final class LorbeRixDetailsSheetInjector {
    public static void assignView(LorbeRixDetailsSheet target, ScreenTracker v) {
        target.rxRouter = v;
    }
}
