/*
 * Immutable title and URL pair set once in the constructor; TopicGroup holds a list of these.
 */
package app.content.model;

public final class Label {
    private final String title;

    private final String url;

    public Label(String title, String url) {
        this.title = title;
        this.url = url;
    }

    public final String getTitle() {
        return title;
    }

    public final String getUrl() {
        return url;
    }
}
