/*
 * Assigns a ScreenTracker to the mRouter field of a CategoryServiceFragment.
 */
package app.ui.dialog;

import app.util.ScreenTracker;

public final class HomeSectionInjector {
    public static void setNavigator(CategoryServiceFragment message, ScreenTracker screenTracker) {
        message.mRouter = screenTracker;
    }
}
