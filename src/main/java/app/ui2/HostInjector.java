/*
 * Assigns a ScreenTracker directly to a BiometricSuccessFragment's router field.
 */
package app.ui2;

import app.util.ScreenTracker;

public final class HostInjector {

    public static void injectRouter(BiometricSuccessFragment instance, ScreenTracker router) {
        instance.router = router;
    }
}
