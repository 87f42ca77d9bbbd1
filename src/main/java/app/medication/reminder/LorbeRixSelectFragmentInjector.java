/*
 * Stores the given ScreenTracker in the target fragment's rxRouter field.
 */
package app.medication.reminder;

import app.util.ScreenTracker;

public final class LorbeRixSelectFragmentInjector {
    public static void assignView(LorbeRixSelectFragment target, ScreenTracker v) {
        target.rxRouter = v;
    }
}
