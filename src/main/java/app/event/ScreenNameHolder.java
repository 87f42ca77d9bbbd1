package app.event;

/**
 * Posted on the RxBus when a care provider was selected in a booking step; screenName is the key
 * of the step to go back to.
 */
public final class ScreenNameHolder {
    private final String screenName;

    public ScreenNameHolder(String screenName) {
        this.screenName = screenName;
    }

    public final String getScreenName() {
        return this.screenName;
    }
}
