/*
 * Time periods, each paired with date-format patterns for labelling a range start and, for WEEK
 * only, its end; the other periods give null as the end pattern.
 */
package app.message.model;

public enum Period {
    DAY("d MMM, yyyy", null),
    WEEK("d MMM, yyyy", "d MMM, yyyy"),
    MONTH("MMM yyyy", null),
    YEAR("yyyy", null);

    private String mStartDateFormat;
    private String mEndDateFormat;


    Period(String mStartDateFormat, String mEndDateFormat) {
        this.mStartDateFormat = mStartDateFormat;
        this.mEndDateFormat = mEndDateFormat;
    }


    public String getEndDateFormat() {
        return mEndDateFormat;
    }

    public String getStartDateFormat() {
        return mStartDateFormat;
    }
}
