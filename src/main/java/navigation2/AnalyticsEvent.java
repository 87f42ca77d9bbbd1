package navigation2;

/**
 * Posted on the event bus when a flow reaches a screen; carries that screen's name.
 */
public class AnalyticsEvent {

    private final String screenName;

    public AnalyticsEvent(String screenName) {
        this.screenName = screenName;
    }

    public String getScreenName() {
        return screenName;
    }
}
