/*
 * Callback that receives the start and end dates of a selected range.
 */
package app.datepicker;

import java.util.Date;

public interface DateRangeListener {
    void onDateRangeSelected(Date fromDate, Date toDate);
}
