package app.reads;

import app.util.ScreenTracker;

/**
 * Writes the tracker straight into CategoryDetailFragment, so router must stay accessible here.
 */
public final class ProfileFlagSetters {
    public static void setStatus(CategoryDetailFragment categoryDetailFragment, ScreenTracker screenTracker) {
        categoryDetailFragment.router = screenTracker;
    }
}
