/*
 * Assigns a ScreenTracker to the router field of an MfaPromptFragment.
 */
package app.linkage;

import app.util.ScreenTracker;

public final class NavigatorFieldSetter {
    public static void setNavigator(final MfaPromptFragment target, final ScreenTracker navigator) {
        target.router = navigator;
    }
}
