/*
 * Holds a test result, or one of its values, as Gson reads it: names, a dated numeric value with
 * its unit, notes, a chart marker and two flags.
 */
package medicalrecord;

import java.util.List;

/**
 * A test result (or one value of it).
 */
public class ReportRecord {
    @com.google.gson.annotations.SerializedName("name") private String name;
    @com.google.gson.annotations.SerializedName("title") private String title;
    /**
     * The date comes as an AttributeRow, so its precision travels with it.
     */
    @com.google.gson.annotations.SerializedName("effectiveDate") private healthrecord.AttributeRow effectiveDate;
    /**
     * Free-text AssociatedText notes; null if the key is absent.
     */
    @com.google.gson.annotations.SerializedName("notes") private List<healthrecord.AssociatedText> notes;
    /**
     * Null when the result has no marker.
     */
    @com.google.gson.annotations.SerializedName("marker") private MarkerData marker;
    /**
     * Both flags are false when their key is absent.
     */
    @com.google.gson.annotations.SerializedName("highlighted") private boolean highlighted;
    @com.google.gson.annotations.SerializedName("estimated") private boolean estimated;
    @com.google.gson.annotations.SerializedName("unit") private String unit;
    /**
     * Read as a float; 0 when absent, so a missing reading reads as zero.
     */
    @com.google.gson.annotations.SerializedName("value") private float value;

    public String getName() {
        return name;
    }

    public String getTitle() {
        return title;
    }

    public healthrecord.AttributeRow getEffectiveDate() {
        return effectiveDate;
    }

    public List<healthrecord.AssociatedText> getNotes() {
        return notes;
    }

    public MarkerData getMarker() {
        return marker;
    }

    public boolean isHighlighted() {
        return highlighted;
    }

    public boolean isEstimated() {
        return estimated;
    }

    public String getUnit() {
        return unit;
    }

    public float getValue() {
        return value;
    }
}
