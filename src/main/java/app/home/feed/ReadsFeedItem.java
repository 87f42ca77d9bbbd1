/*
 * ArticleItem that wraps one LabeledLink, set in the constructor and exposed through getItem.
 */
package app.home.feed;

public final class ReadsFeedItem implements ArticleItem {
    private final LabeledLink item;

    public ReadsFeedItem(LabeledLink item) {
        this.item = item;
    }

    public final LabeledLink getItem() {
        return item;
    }
}
