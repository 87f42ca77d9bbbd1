package videoevents;

/**
 * Carries call data from the call screen (for example the call duration) to the presenter.
 */
public class CallDataEvent {

    private final String data;

    public CallDataEvent(String data) {
        this.data = data;
    }

    public String getData() {
        return data;
    }
}
