/*
 * Writes a ScreenTracker into router and an RxBus into rxBus on a ReadArticlesFragment, one static
 * method per field.
 */
package app.reads;

import app.articles.RxBus;
import app.util.ScreenTracker;

public final class ProfileNameSetters {
    public static void setTitle(ReadArticlesFragment readArticlesFragment, ScreenTracker screenTracker) {
        readArticlesFragment.router = screenTracker;
    }

    public static void setName(ReadArticlesFragment readArticlesFragment, RxBus rxBus) {
        readArticlesFragment.rxBus = rxBus;
    }
}
