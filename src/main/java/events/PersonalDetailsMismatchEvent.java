package events;

/**
 * Posted on the RxBus when the personal details entered do not match the GP record; message is
 * the text to show the user.
 */
public class PersonalDetailsMismatchEvent {
    private final String message;

    public PersonalDetailsMismatchEvent(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
