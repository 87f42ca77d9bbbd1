package app.flujab;

/**
 * One action of a flu jab evaluation: its type, the message shown and the booking parameters.
 */
public class FluJabEvent {

    private String type;
    private String message;
    private FluJabSlot params;

    public String getType() {
        return type;
    }

    public String getMessage() {
        return message;
    }

    public FluJabSlot getParams() {
        return params;
    }
}
