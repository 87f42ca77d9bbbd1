package events;

/**
 * Posted on the RxBus with the key of the screen to change to.
 */
public class ScreenChangeEvent {
    private final String screenName;

    public ScreenChangeEvent(String screenName) {
        this.screenName = screenName;
    }

    public String getScreenName() {
        return screenName;
    }
}
