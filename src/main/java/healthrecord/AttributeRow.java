package healthrecord;

/**
 * A date as the record sends it: the value string and the index of its DatePrecision.
 */
public class AttributeRow {
    @com.google.gson.annotations.SerializedName("value") private String value;
    @com.google.gson.annotations.SerializedName("precision") private int precision;

    public String getValue() {
        return value;
    }

    public int getPrecision() {
        return precision;
    }
}
