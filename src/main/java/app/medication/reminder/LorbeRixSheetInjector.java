/*
 * Stores the given ScreenTracker in the target sheet's navigator field.
 */
package app.medication.reminder;

import app.util.ScreenTracker;

public final class LorbeRixSheetInjector {
    public static void assignView(LorbeRixSheet target, ScreenTracker v) {
        target.navigator = v;
    }
}
