package app.payment;

import app.util.ScreenTracker;

/**
 * Helper for injecting dependencies into field injected fragments.
 */
public final class NonEnglandLetterFragmentInjector {

    /**
     * Injects the screen tracker into NonEnglandLetterFragment.
     */
    public static void setPresenter(
            NonEnglandLetterFragment fragment,
            ScreenTracker screenTracking) {
        // Despite the method name, this sets only the screen tracker field.
        fragment.screenTracker = screenTracking;
    }

}
