package app.model8;

import cc.c_2;

/**
 * Only the display value and the effective date have getters; both are plain strings.
 */
public class TestResultItem {

    @c_2("effectiveDate")
    private String effectiveDate;

    @c_2("displayValue")
    private String displayValue;

    @c_2("id")
    private String id;

    @c_2("value")
    private String value;

    public String getDisplayValue() {
        return displayValue;
    }

    public String getEffectiveDate() {
        return effectiveDate;
    }
}
