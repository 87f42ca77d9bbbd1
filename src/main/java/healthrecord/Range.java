/*
 * Gson model of a value range: integer minimum and maximum alongside their text forms and units.
 * No getters are declared.
 */
package healthrecord;

public class Range {
    /**
     * A fractional number under minimum or maximum does not fit an int, and Gson rejects it rather
     * than rounding.
     */
    @com.google.gson.annotations.SerializedName("minimum") private int minimum;
    @com.google.gson.annotations.SerializedName("minimumText") private String minimumText;
    @com.google.gson.annotations.SerializedName("units") private String units;
    @com.google.gson.annotations.SerializedName("maximum") private int maximum;
    @com.google.gson.annotations.SerializedName("maximumText") private String maximumText;
}
