package healthrecord;

/**
 * One free-text note attached to a record entry.
 */
public class AssociatedText {
    @com.google.gson.annotations.SerializedName("text") private String text;

    public String getText() {
        return text;
    }
}
