/*
 * Gson model for one result entry. Dates and values stay as raw JSON strings, and only
 * displayValue and effectiveDate have getters.
 */
package app.model8;

import com.google.gson.annotations.SerializedName;

public class TestResultItem {

    @SerializedName("effectiveDate")
    private String effectiveDate;

    @SerializedName("displayValue")
    private String displayValue;

    @SerializedName("id")
    private String id;

    @SerializedName("value")
    private String value;

    public String getDisplayValue() {
        return displayValue;
    }

    public String getEffectiveDate() {
        return effectiveDate;
    }
}
