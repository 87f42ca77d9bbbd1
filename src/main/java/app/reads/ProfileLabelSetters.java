/*
 * Stores a ScreenTracker directly in an ArticleFragment's router field.
 */
package app.reads;

import app.util.ScreenTracker;

public final class ProfileLabelSetters {
    public static void setLabel(ArticleFragment articleFragment, ScreenTracker screenTracker) {
        articleFragment.router = screenTracker;
    }
}
