package app.garnoza;

import app.util.ScreenTracker;

public final class ContentViewSetter {
    public static void setContent(PelteNorFragment fragment, ScreenTracker router) {
        // Assigns the fragment's rxRouter field directly, replacing any earlier value.
        fragment.rxRouter = router;
    }
}
