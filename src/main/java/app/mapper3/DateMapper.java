package app.mapper3;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * A mapper that transforms date between ISO-8601 string representation and Java Date object.
 * It assumes the date string is in the format "yyyy-MM-dd'T'HH:mm:ss".
 */
public class DateMapper extends Mapper<String, Date> {
    /**
     * The pattern has no zone, so strings are read and written in the default time zone of the
     * device. SimpleDateFormat is not thread-safe, and home's sections map dates on several
     * threads, so each use holds the formatter's lock.
     */
    private static final SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH);

    @Override
    public Date map(String source) {
        // A null string maps to null; text that does not match the pattern throws RuntimeException
        // with the parse error attached.
        if (source == null) {
            return null;
        }
        try {
            synchronized (formatter) {
                return formatter.parse(source);
            }
        } catch (ParseException e) {
            throw new RuntimeException("Failed to parse date: " + source, e);
        }
    }

    @Override
    public String reverse(Date target) {
        if (target == null) {
            return null;
        }
        synchronized (formatter) {
            return formatter.format(target);
        }
    }

    /**
     * The request form of a date, the same as reverse.
     */
    public String format(Date target) {
        return reverse(target);
    }
}
