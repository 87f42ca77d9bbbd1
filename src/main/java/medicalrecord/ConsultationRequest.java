/*
 * Holds one medication line as Gson reads it, with the name in title and the dosage in note.
 */
package medicalrecord;

import java.util.List;

/**
 * One medication line: its name (title), dosage (note), issue date and tags.
 */
public class ConsultationRequest {
    /**
     * Null when the tags key is absent.
     */
    @com.google.gson.annotations.SerializedName("tags") private List<String> tags;
    @com.google.gson.annotations.SerializedName("note") private String note;
    @com.google.gson.annotations.SerializedName("flagged") private boolean flagged;
    /**
     * The issue date as the server's text, not parsed here.
     */
    @com.google.gson.annotations.SerializedName("date") private String date;
    @com.google.gson.annotations.SerializedName("title") private String title;

    public List<String> getTags() {
        return tags;
    }

    public String getNote() {
        return note;
    }

    public boolean isFlagged() {
        return flagged;
    }

    public String getDate() {
        return date;
    }

    public String getTitle() {
        return title;
    }
}
