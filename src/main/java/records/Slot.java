/*
 * Holds one entry read by Gson from JSON: an id, a title, a date row and a list of note texts,
 * exposed through getters only.
 */
package records;

import java.util.List;

/**
 * One allergy entry.
 */
public class Slot {
    @com.google.gson.annotations.SerializedName("id") private String id;
    @com.google.gson.annotations.SerializedName("title") private String title;
    @com.google.gson.annotations.SerializedName("date") private healthrecord.AttributeRow date;
    /**
     * Null rather than empty when the JSON has no notes key.
     */
    @com.google.gson.annotations.SerializedName("notes") private List<healthrecord.AssociatedText> notes;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public healthrecord.AttributeRow getDate() {
        return date;
    }

    public List<healthrecord.AssociatedText> getNotes() {
        return notes;
    }
}
