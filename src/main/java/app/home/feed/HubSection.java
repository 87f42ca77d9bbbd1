/*
 * Immutable section of a hub feed: a title, a featured HubOwnerInfo and a list of ArticleGroup
 * items, all fixed by the constructor and returned as stored.
 */
package app.home.feed;

import java.util.List;

public final class HubSection {

    private final String title;

    private final HubOwnerInfo featured;

    private final List<ArticleGroup> items;

    public HubSection(String title, HubOwnerInfo featured, List<ArticleGroup> items) {
        this.title = title;
        this.featured = featured;
        this.items = items;
    }

    public final HubOwnerInfo getFeatured() {
        return featured;
    }

    public final List<ArticleGroup> getItems() {
        return items;
    }

    public final String getTitle() {
        return title;
    }
}
