/*
 * Assigns a ScreenTracker directly to a BiometricEnableFragment's router field.
 */
package app.ui2;

import app.util.ScreenTracker;

public final class EditFragmentInjector {

    public static void injectRouter(BiometricEnableFragment instance, ScreenTracker router) {
        instance.router = router;
    }
}
