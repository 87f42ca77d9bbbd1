/*
 * Gson model of a result view: measurement name, date bounds kept as raw strings, and a nested
 * ItemList page. codeId, term, isBP and labels are read from JSON, but nothing here exposes them.
 */
package app.model8;

import com.google.gson.annotations.SerializedName;

public class SearchCriteria {
    @SerializedName("measurement")
    private String measurement;
    @SerializedName("maxDate")
    private String maxDate;
    @SerializedName("minDate")
    private String minDate;
    @SerializedName("page")
    private ItemList page;
    @SerializedName("codeId")
    private String codeId;
    @SerializedName("term")
    private String term;
    @SerializedName("isBP")
    private boolean isBP;
    @SerializedName("labels")
    private Object labels;

    public String getMaxDate() {
        return maxDate;
    }

    public String getMeasurement() {
        return measurement;
    }

    public String getMinDate() {
        return minDate;
    }

    public ItemList getPage() {
        return page;
    }
}
