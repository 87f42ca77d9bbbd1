/*
 * Stores the given ScreenTracker in the target fragment's rxRouter field.
 */
package app.medication.reminder;

import app.util.ScreenTracker;

public final class LorbeRixSetupFragmentInjector {
    public static void assignView(LorbeRixSetupFragment target, ScreenTracker v) {
        target.rxRouter = v;
    }
}
