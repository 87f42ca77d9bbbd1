/*
 * Builds and adjusts a point in time using one mutable Calendar. Each chained method edits that
 * Calendar in place and returns the builder, so calls apply in the order written, and toDate reads
 * the result. The Calendar starts at the current instant in the default zone and locale. Each call
 * changes only the fields it names, so the time of day survives date edits unless startOfDay or
 * endOfDay sets it.
 */
package app.dates;

import java.util.Calendar;
import java.util.Date;

public class DateBuilder {
    private Calendar calendar = Calendar.getInstance();

    public DateBuilder(Date date) {
        calendar.setTime(date);
    }

    public DateBuilder() {}

    /**
     * Month is Calendar's zero-based value, so 0 is January. Fields not set here, such as the time
     * of day, keep the values of the current instant.
     */
    public DateBuilder(int year, int month, int dayOfMonth) {
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month);
        calendar.set(Calendar.DATE, dayOfMonth);
    }

    public Date toDate() {
        return calendar.getTime();
    }

    public DateBuilder nextDay() {
        calendar.add(Calendar.DATE, 1);
        return this;
    }

    public DateBuilder nextYear() {
        calendar.add(Calendar.YEAR, 1);
        return this;
    }

    /**
     * Calendar.add pins the day to the new month's length, so the 31st moved into a 30-day month
     * becomes the 30th.
     */
    public DateBuilder nextMonth() {
        calendar.add(Calendar.MONTH, 1);
        return this;
    }

    public DateBuilder nextWeek() {
        calendar.add(Calendar.WEEK_OF_YEAR, 1);
        return this;
    }

    public DateBuilder previousDay() {
        calendar.add(Calendar.DATE, -1);
        return this;
    }

    public DateBuilder previousYear() {
        calendar.add(Calendar.YEAR, -1);
        return this;
    }

    public DateBuilder previousMonth() {
        calendar.add(Calendar.MONTH, -1);
        return this;
    }

    public DateBuilder previousWeek() {
        calendar.add(Calendar.WEEK_OF_YEAR, -1);
        return this;
    }

    public DateBuilder month(int month) {
        calendar.set(Calendar.MONTH, month);
        return this;
    }

    public DateBuilder year(int year) {
        calendar.set(Calendar.YEAR, year);
        return this;
    }

    public DateBuilder dayOfMonth(int day) {
        calendar.set(Calendar.DATE, day);
        return this;
    }

    public DateBuilder firstDayOfMonth() {
        calendar.set(Calendar.DATE, 1);
        return this;
    }

    public DateBuilder firstMonthOfYear() {
        calendar.set(Calendar.MONTH, 0);
        return this;
    }

    public DateBuilder lastDayOfMonth() {
        // getActualMaximum reads the Calendar's current month and year, so February gives 29 in a
        // leap year and 28 otherwise. Set the month and year before calling this.
        calendar.set(Calendar.DATE, calendar.getActualMaximum(Calendar.DATE));
        return this;
    }

    public DateBuilder lastMonthOfYear() {
        // In the Gregorian calendar the actual maximum month is 11, which is December.
        calendar.set(Calendar.MONTH, calendar.getActualMaximum(Calendar.MONTH));
        return this;
    }

    public DateBuilder startOfDay() {
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        return this;
    }

    public DateBuilder endOfDay() {
        calendar.set(Calendar.HOUR_OF_DAY, 23);
        calendar.set(Calendar.MINUTE, 59);
        calendar.set(Calendar.SECOND, 59);
        return this;
    }
}
