package app.model8;

import cc.c_2;

public class SearchCriteria {
    @c_2("measurement")
    private String measurement;
    @c_2("maxDate")
    private String maxDate;
    @c_2("minDate")
    private String minDate;
    @c_2("page")
    private ItemList page;
    @c_2("codeId")
    private String codeId;
    @c_2("term")
    private String term;
    @c_2("isBP")
    private boolean isBP;
    @c_2("labels")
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

    /**
     * The nested ItemList and the date strings can each be null when not set.
     */
    public ItemList getPage() {
        return page;
    }
}
