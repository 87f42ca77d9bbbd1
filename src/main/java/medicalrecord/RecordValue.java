/*
 * Holds one view of a share: getValue returns the JSON viewer value and getDate the viewedOn text.
 */
package medicalrecord;

/**
 * One view of a share.
 */
public class RecordValue {
    @com.google.gson.annotations.SerializedName("viewer") private String value;
    @com.google.gson.annotations.SerializedName("viewedOn") private String date;

    public String getValue() {
        return value;
    }

    public String getDate() {
        return date;
    }
}
