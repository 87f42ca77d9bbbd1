/*
 * Holds a result's chart range marker as Gson reads it: an id, a caption, and two float values,
 * size and weight.
 */
package medicalrecord;

/**
 * The range marker of a result on its chart.
 */
public class MarkerData {
    @com.google.gson.annotations.SerializedName("id") private String id;
    /**
     * Both floats read 0 when their key is absent.
     */
    @com.google.gson.annotations.SerializedName("size") private float size;
    @com.google.gson.annotations.SerializedName("caption") private String caption;
    @com.google.gson.annotations.SerializedName("weight") private float weight;

    public String getId() {
        return id;
    }

    public float getSize() {
        return size;
    }

    public String getCaption() {
        return caption;
    }

    public float getWeight() {
        return weight;
    }
}
