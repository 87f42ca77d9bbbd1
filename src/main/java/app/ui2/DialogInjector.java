/*
 * Assigns a ScreenTracker directly to an InitFragment's router field.
 */
package app.ui2;

import app.util.ScreenTracker;

public final class DialogInjector {

    public static void injectRouter(InitFragment instance, ScreenTracker router) {
        instance.router = router;
    }
}
