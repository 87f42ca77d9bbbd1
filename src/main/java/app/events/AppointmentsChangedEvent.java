package app.events;

/**
 * Posted on the RxBus when a screen changed the user's appointments or nomination and wants the
 * next screen to confirm it with a message.
 */
public class AppointmentsChangedEvent {

    private final String message;

    public AppointmentsChangedEvent(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
