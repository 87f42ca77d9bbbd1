package healthrecord;

/**
 * One record section the server offers: its label, the id sent back when it is chosen (minValue), its
 * display order (maxValue), its RecordType name and the first year it has entries.
 */
public class ContentItem {
    @com.google.gson.annotations.SerializedName("label") private String label;
    @com.google.gson.annotations.SerializedName("minValue") private int minValue;
    @com.google.gson.annotations.SerializedName("maxValue") private int maxValue;
    @com.google.gson.annotations.SerializedName("typeName") private String typeName;
    @com.google.gson.annotations.SerializedName("startYear") private int startYear;

    public String getLabel() {
        return label;
    }

    public int getMinValue() {
        return minValue;
    }

    public int getMaxValue() {
        return maxValue;
    }

    public String getTypeName() {
        return typeName;
    }

    public int getStartYear() {
        return startYear;
    }
}
