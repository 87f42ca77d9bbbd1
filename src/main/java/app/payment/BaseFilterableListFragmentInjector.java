package app.payment;

import app.util.ScreenTracker;

/**
 * Helper for injecting dependencies into field injected fragments.
 */
public final class BaseFilterableListFragmentInjector<T> {

    /**
     * Injects the screen tracker into BaseFilterableListFragment.
     */
    public static <T> void setPresenter(
            BaseFilterableListFragment<T> fragment,
            ScreenTracker screenTracking) {
        // Assigns the tracker field shared by all filterable list subclasses.
        fragment.screenTracker = screenTracking;
    }

}
