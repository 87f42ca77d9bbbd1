/*
 * Immutable pair of a display title and a link string, fixed at construction and wrapped by
 * ReadsFeedItem.
 */
package app.home.feed;

public final class LabeledLink {
    private final String title;

    private final String link;

    public LabeledLink(String title, String link) {
        this.title = title;
        this.link = link;
    }

    public final String getTitle() {
        return title;
    }

    public final String getLink() {
        return link;
    }
}
