/*
 * Turns a DateRange into display text using date patterns from the Period given at construction.
 * map2 formats only the start date when the Period has no end pattern; otherwise it formats start
 * and end separately and joins them with " - ". reverse does not convert back and returns null.
 */
package app.booking.mapper;

import app.articles.StringUtils;
import app.mapper3.Mapper;
import app.message.model.DateRange;
import app.message.model.Period;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateRangeMapper extends Mapper<DateRange, String> {
    private Period dateSource;

    public DateRangeMapper(Period dateSource) {
        this.dateSource = dateSource;
    }

    @Override
    public String map2(DateRange from) {
        String header;
        // Example: start pattern "d MMM" and an empty end pattern give "3 Mar"; with end pattern
        // "d MMM" as well, the result is "3 Mar - 10 Mar".
        if (StringUtils.isEmpty(this.dateSource.getEndDateFormat())) {
            header = format2(this.dateSource.getStartDateFormat(), from.getStartDate());
        } else {
            header = format2(
                    this.dateSource.getStartDateFormat(),
                    from.getStartDate());
            String footer = format2(
                    this.dateSource.getEndDateFormat(),
                    from.getEndDate());
            header = String.format(Locale.UK, "%1$s - %2$s", header, footer);
        }
        return header;
    }

    private String format2(String pattern, Date date) {
        // A new SimpleDateFormat per call avoids sharing that non-thread-safe class between calls;
        // Locale.UK fixes the month and day names.
        SimpleDateFormat dateFormat = new SimpleDateFormat(pattern, Locale.UK);
        return dateFormat.format(date);
    }

    @Override
    public DateRange reverse(String to) {
        return null;
    }


}
