package app.home.feed;

/**
 * Asks for a screen to be opened: posted on the event bus with just the screen key, or passed to
 * ReadDetailActivity with the category and article that the read screen starts on.
 * Values that are not given are empty.
 */
public class NavigationEvent {

    private final String categoryId;
    private final String startScreen;
    private final String articleId;

    public NavigationEvent() {
        this("", "", "");
    }

    public NavigationEvent(String startScreen) {
        this("", startScreen, "");
    }

    public NavigationEvent(String categoryId, String startScreen, String articleId) {
        this.categoryId = categoryId;
        this.startScreen = startScreen;
        this.articleId = articleId;
    }

    public String getStartScreen() {
        return startScreen;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public String getArticleId() {
        return articleId;
    }
}
