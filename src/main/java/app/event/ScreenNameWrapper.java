package app.event;

/**
 * Posted on the RxBus with the screen key of the booking step to show.
 */
public final class ScreenNameWrapper {
    private final String screenName;

    public ScreenNameWrapper(String screenName) {
        this.screenName = screenName;
    }

    public final String getScreenName() {
        return this.screenName;
    }
}
