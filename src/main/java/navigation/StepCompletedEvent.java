package navigation;

/**
 * Posted on the bus when the user completes a step of a flow; key is the completed step's screen
 * key, whose next step the flow presenter then opens.
 */
public class StepCompletedEvent {

    private final String key;

    public StepCompletedEvent(String key) {
        this.key = key;
    }

    public String getKey() {
        return key;
    }
}
