/*
 * Injects a ScreenTracker into mRouter and an RxBus into rxBus on a BaseArticleFragment, by
 * writing the fields directly.
 */
package app.reads;

import app.articles.RxBus;
import app.util.ScreenTracker;

public final class ProfileAddressSetters {
    public static void setNote(BaseArticleFragment baseArticleFragment, ScreenTracker screenTracker) {
        baseArticleFragment.mRouter = screenTracker;
    }

    public static void setOwner(BaseArticleFragment baseArticleFragment, RxBus rxBus) {
        baseArticleFragment.rxBus = rxBus;
    }
}
