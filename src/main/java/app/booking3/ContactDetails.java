package app.booking3;

/**
 * One row of a detail screen: its heading, given as literal text or (when the text is empty) as a
 * string resource, and its value.
 */
public class ContactDetails {

    private final String text;
    private final int textResId;
    private final String value;

    public ContactDetails(String text, String value) {
        this.text = text;
        this.textResId = 0;
        this.value = value;
    }

    public String getText() {
        return text;
    }

    public int getTextResId() {
        return textResId;
    }

    public String getValue() {
        return value;
    }
}
