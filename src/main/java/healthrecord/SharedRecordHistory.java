/*
 * Holds one share history item as Gson reads it; JSON keys map to differently named fields, and
 * the share's views arrive as RecordValue items.
 */
package healthrecord;

import java.util.List;
import medicalrecord.RecordValue;

/**
 * One share in the share history.
 */
public class SharedRecordHistory {
    @com.google.gson.annotations.SerializedName("id") private String id;
    /**
     * title holds the share link from url, and subtitle holds its access code.
     */
    @com.google.gson.annotations.SerializedName("url") private String title;
    @com.google.gson.annotations.SerializedName("accessCode") private String subtitle;
    @com.google.gson.annotations.SerializedName("source") private String source;
    /**
     * date is the createdOn text, not parsed.
     */
    @com.google.gson.annotations.SerializedName("createdOn") private String date;
    /**
     * flagged reads the stopped key and archived the expired key; both are false when the key is
     * absent.
     */
    @com.google.gson.annotations.SerializedName("stopped") private boolean flagged;
    @com.google.gson.annotations.SerializedName("expired") private boolean archived;
    /**
     * The views under the history key; null if that key is absent.
     */
    @com.google.gson.annotations.SerializedName("history") private List<RecordValue> items;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getSource() {
        return source;
    }

    public String getDate() {
        return date;
    }

    public boolean isFlagged() {
        return flagged;
    }

    public boolean isArchived() {
        return archived;
    }

    public List<RecordValue> getItems() {
        return items;
    }
}
