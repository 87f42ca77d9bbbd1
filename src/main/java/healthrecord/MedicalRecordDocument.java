package healthrecord;

/**
 * One document with its content (HTML).
 */
public class MedicalRecordDocument {
    @com.google.gson.annotations.SerializedName("content") private String content;

    public String getContent() {
        return content;
    }
}
