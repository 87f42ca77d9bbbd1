/*
 * Snaps a date to the bounds of the day, Monday-to-Sunday week, calendar month or calendar year
 * that contains it, using DateBuilder for the start and end of each day.
 */
package datefilter;

import app.message.model.DateRange;
import app.message.model.Period;
import app.dates.DateBuilder;

import java.util.Calendar;
import java.util.Date;

class DateRangeCalculator {

    /**
     * A single Calendar that every week computation reuses, so each call overwrites its time. It
     * uses the default time zone.
     */
    private Calendar calendar = Calendar.getInstance();

    /**
     * Return range for specified period and date.
     */
    DateRange rangeFor(Period period, Date date) {
        switch (period) {
            case DAY:
                return dayRange(date);
            case WEEK:
                return weekRange(date);
            case MONTH:
                return monthRange(date);
            case YEAR:
                return yearRange(date);
            default:
                // Any period other than the four listed yields a zero-length range at the given
                // date.
                return new DateRange(date, date);
        }
    }

    private DateRange dayRange(Date date) {
        Date start = new DateBuilder(date).startOfDay().toDate();
        Date end = new DateBuilder(date).endOfDay().toDate();
        return new DateRange(start, end);
    }

    private DateRange monthRange(Date date) {
        calendar.setTime(date);
        Date start = new DateBuilder(date).firstDayOfMonth().startOfDay().toDate();
        Date end = new DateBuilder(date).lastDayOfMonth().endOfDay().toDate();
        return new DateRange(start, end);
    }

    private DateRange weekRange(Date date) {
        calendar.setTime(date);

        // Move back to Monday (start of week)
        while (calendar.get(Calendar.DAY_OF_WEEK) != Calendar.MONDAY) {
            calendar.add(Calendar.DAY_OF_MONTH, -1);
        }

        Date start = new DateBuilder(calendar.getTime()).startOfDay().toDate();

        // Move to Sunday
        calendar.add(Calendar.DAY_OF_MONTH, 6);
        Date end = new DateBuilder(calendar.getTime()).endOfDay().toDate();

        return new DateRange(start, end);
    }

    private DateRange yearRange(Date date) {
        // The range runs from the first day of the first month to the last day of the last month
        // of the date's year.
        Date start = new DateBuilder(date).firstMonthOfYear().firstDayOfMonth().startOfDay().toDate();
        Date end = new DateBuilder(date).lastMonthOfYear().lastDayOfMonth().endOfDay().toDate();
        return new DateRange(start, end);
    }
}
