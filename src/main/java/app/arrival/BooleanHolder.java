package app.arrival;

/**
 * Bus event from the appointment section: whether a video appointment can be joined now.
 */
public class BooleanHolder {

    private final boolean value;

    public BooleanHolder(boolean value) {
        this.value = value;
    }

    public boolean getValue() {
        return value;
    }
}
