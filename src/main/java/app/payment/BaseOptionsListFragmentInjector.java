package app.payment;

import app.model3.IntPair;
import app.util.ScreenTracker;

/**
 * Helper for injecting dependencies into field injected fragments.
 */
public final class BaseOptionsListFragmentInjector<T extends IntPair> {

    /**
     * Injects the screen tracker into BaseOptionsListFragment.
     */
    public static <T extends IntPair> void setPresenter(
            BaseOptionsListFragment<T> fragment,
            ScreenTracker screenTracking) {
        // Assigns the tracker field shared by all option list subclasses.
        fragment.screenTracker = screenTracking;
    }

}
