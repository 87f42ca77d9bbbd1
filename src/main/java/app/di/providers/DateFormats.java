/*
 * Keeps one static SimpleDateFormat per field and hands them out through package-private getters,
 * which provider factories in this package wrap for injection. Because the fields are static,
 * every DateFormats instance returns the very same objects. Several fields share the pattern HH:mm
 * yet are distinct objects, so callers of different getters never share a formatter.
 */
package app.di.providers;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class DateFormats {
    /**
     * Full month name, a comma, then a four-digit year.
     */
    private static final SimpleDateFormat monthYearFormat = new SimpleDateFormat("MMMM, yyyy", Locale.UK);
    private static final SimpleDateFormat dayOfWeekFormat = new SimpleDateFormat("E", Locale.UK);
    /**
     * Full weekday, short month, unpadded day, then 24-hour time.
     */
    private static final SimpleDateFormat fullDateTimeFormat = new SimpleDateFormat("EEEE, MMM d, HH:mm", Locale.UK);
    private static final SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm", Locale.UK);
    private static final SimpleDateFormat timeFormatAlt = new SimpleDateFormat("HH:mm", Locale.UK);
    /**
     * Same HH:mm pattern as the UK fields but with Locale.ENGLISH; for this digits-only output the
     * text is the same.
     */
    private static final SimpleDateFormat timeFormatEnglish = new SimpleDateFormat("HH:mm", Locale.ENGLISH);
    /**
     * Full weekday then 24-hour time; dayTimeFormatUk below uses the same pattern under Locale.UK
     * as a separate object.
     */
    private static final SimpleDateFormat dayTimeFormat = new SimpleDateFormat("EEEE, HH:mm", Locale.ENGLISH);
    private static final SimpleDateFormat dayTimeFormatUk = new SimpleDateFormat("EEEE, HH:mm", Locale.UK);
    private static final SimpleDateFormat timeFormatUk = new SimpleDateFormat("HH:mm", Locale.UK);
    private static final SimpleDateFormat dayMonthFormat = new SimpleDateFormat("d MMM EEEE", Locale.UK);
    /**
     * Day-first and zero-padded, so day 5 of month 3 begins 05/03/.
     */
    private static final SimpleDateFormat shortDateFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.UK);
    private static final SimpleDateFormat timeFormatL = new SimpleDateFormat("HH:mm", Locale.UK);
    private static final SimpleDateFormat timeFormatM = new SimpleDateFormat("HH:mm", Locale.UK);
    private static final SimpleDateFormat timeFormatN = new SimpleDateFormat("HH:mm", Locale.UK);
    private static final SimpleDateFormat dayOfWeekShortFormat = new SimpleDateFormat("E", Locale.UK);

    /**
     * Each getter returns the shared static instance itself, not a copy.
     */
    SimpleDateFormat getTimeFormatUk() {
        return timeFormatUk;
    }

    SimpleDateFormat getDayTimeFormatUk() {
        return dayTimeFormatUk;
    }

    SimpleDateFormat getTimeFormatEnglish() {
        return timeFormatEnglish;
    }

    SimpleDateFormat getDayTimeFormat() {
        return dayTimeFormat;
    }

    SimpleDateFormat getTimeFormat() {
        return timeFormat;
    }

    SimpleDateFormat getMonthYearFormat() {
        return monthYearFormat;
    }

    SimpleDateFormat getShortDateFormat() {
        return shortDateFormat;
    }

    SimpleDateFormat getFullDateTimeFormat() {
        return fullDateTimeFormat;
    }

    SimpleDateFormat getTimeFormatAlt() {
        return timeFormatAlt;
    }

    SimpleDateFormat getTimeFormatN() {
        return timeFormatN;
    }

    SimpleDateFormat getTimeFormatM() {
        return timeFormatM;
    }

    SimpleDateFormat getTimeFormatL() {
        return timeFormatL;
    }

    SimpleDateFormat getDayOfWeekFormat() {
        return dayOfWeekFormat;
    }
}
