/*
 * Holds one consultation entry that Gson fills from JSON: a date row, summary, author, a list of
 * coded entries and a flag, each returned by its getter as read.
 */
package records;

import java.util.List;

/**
 * One consultation: who saw the patient, when, and the coded reasons.
 */
public class RecordEntry {
    @com.google.gson.annotations.SerializedName("date") private healthrecord.AttributeRow date;
    @com.google.gson.annotations.SerializedName("summary") private String summary;
    @com.google.gson.annotations.SerializedName("author") private String author;
    /**
     * The JSON key is attachments, but each element is read as a ReasonEntry; the list stays null
     * when the key is absent.
     */
    @com.google.gson.annotations.SerializedName("attachments") private List<ReasonEntry> attachments;
    /**
     * Stays false when the JSON has no flagged key.
     */
    @com.google.gson.annotations.SerializedName("flagged") private boolean flagged;

    public healthrecord.AttributeRow getDate() {
        return date;
    }

    public String getSummary() {
        return summary;
    }

    public String getAuthor() {
        return author;
    }

    public List<ReasonEntry> getAttachments() {
        return attachments;
    }

    public boolean isFlagged() {
        return flagged;
    }
}
