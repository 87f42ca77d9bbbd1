package app.sharedrecord.api;

import com.google.gson.annotations.SerializedName;

/**
 * One access to the GP record, as the gpsharedhistory endpoint sends it: when (yyyy-MM-ddTHH:mm:ss),
 * the reason code and who.
 */
public class SharedRecordEntry {

    @SerializedName("date")
    private String date;

    @SerializedName("code")
    private String code;

    @SerializedName("name")
    private String name;

    public String getDate() {
        return date;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }
}
