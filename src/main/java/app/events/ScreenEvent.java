package app.events;

/**
 * Posted on the RxBus with the key of the screen the user moves on to.
 */
public class ScreenEvent {
    private final String screenName;

    public ScreenEvent(String screenName) {
        this.screenName = screenName;
    }

    public String getScreenName() {
        return screenName;
    }
}
