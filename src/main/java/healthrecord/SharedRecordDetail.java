package healthrecord;

/**
 * The details of a share, read with its access code.
 */
public class SharedRecordDetail {
    @com.google.gson.annotations.SerializedName("note") private String note;

    public String getNote() {
        return note;
    }
}
