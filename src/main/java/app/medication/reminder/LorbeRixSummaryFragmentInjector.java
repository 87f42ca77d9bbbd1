/*
 * Stores the given ScreenTracker in the target fragment's rxRouter field.
 */
package app.medication.reminder;

import app.util.ScreenTracker;

public final class LorbeRixSummaryFragmentInjector {
    public static void assignView(LorbeRixSummaryFragment target, ScreenTracker v) {
        target.rxRouter = v;
    }
}
