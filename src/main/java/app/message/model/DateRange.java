/*
 * Holds a start and end Date passed in at construction and read back through two getters; nothing
 * reassigns them afterwards.
 */
package app.message.model;

import java.util.Date;

public class DateRange {
    private Date start;
    private Date end;

    public DateRange(Date start, Date end) {
        this.start = start;
        this.end = end;
    }

    public Date getEndDate() {
        return end;
    }

    public Date getStartDate() {
        return start;
    }
}
