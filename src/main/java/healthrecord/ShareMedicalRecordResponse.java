/*
 * Holds a new share as Gson reads it, with each JSON key mapped to a differently named field.
 */
package healthrecord;

/**
 * A new share: its id, link, access code and expiry.
 */
public class ShareMedicalRecordResponse {
    @com.google.gson.annotations.SerializedName("id") private String id;
    /**
     * getTitle returns the url value, getSubtitle the accessCode and getNote the expiresOn text,
     * unparsed.
     */
    @com.google.gson.annotations.SerializedName("url") private String title;
    @com.google.gson.annotations.SerializedName("accessCode") private String subtitle;
    @com.google.gson.annotations.SerializedName("expiresOn") private String note;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getNote() {
        return note;
    }
}
