package app.payment;

import app.util.ScreenTracker;

/**
 * Helper for injecting dependencies into field injected fragments.
 */
public final class MessagePopupFragmentInjector {

    /**
     * Injects the screen tracker into MessagePopupFragment.
     */
    public static void setPresenter(
            MessagePopupFragment fragment,
            ScreenTracker screenTracking) {
        // Assigns the tracker that the popup's dismiss tap depends on.
        fragment.screenTracker = screenTracking;
    }

}
