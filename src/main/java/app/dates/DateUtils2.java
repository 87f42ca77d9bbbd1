/*
 * Collects static helpers that parse, format and compare dates and times. Most work on text in the
 * pattern yyyy-MM-dd'T'HH:mm:ss, read as UTC and shown in the device's default zone. isoUtcFormat
 * and parseCalendar form the shared parsing path used by the comparison and display helpers. Each
 * call builds its own SimpleDateFormat instead of keeping one. Most methods catch parse or format
 * failures and return an empty string, null or false, while parseCalendar lets ParseException
 * reach its caller.
 */
package app.dates;

import android.annotation.SuppressLint;

import app.model.PartialDate;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import healthrecord.AttributeRow;
import app.mapper3.DateMapper;
import app.articles.StringUtils;

public final class DateUtils2 {
    private static final long fifteenMinutesMillis = TimeUnit.MINUTES.toMillis(15);

    /**
     * Expects text with a two-digit day, a short English month, a comma and a four-digit year. Any
     * parse failure leaves the result null.
     */
    public static Date parseShortDate(String start) {
        SimpleDateFormat shortDateFormat = new SimpleDateFormat("dd MMM, yyyy", Locale.UK);
        Date date = null;
        try {
            date = shortDateFormat.parse(start);
        } catch (Exception e) {}
        return date;
    }

    /**
     * Round-tripping through isoUtcFormat drops only milliseconds, so the difference is whole days
     * truncated toward zero. A date 23 hours ahead gives 82,800,000 / 86,400,000 = 0 and counts as
     * today; 25 hours ahead gives 1 and returns false. A parse failure leaves diff at 0, giving
     * true.
     */
    public static boolean isTodayOrEarlier(Date date) {
        SimpleDateFormat dateFormat = isoUtcFormat();
        long diff = 0;
        try {
            Date today = dateFormat.parse(dateFormat.format(date));
            Date now = dateFormat.parse(dateFormat.format(new Date()));
            long diffInMs = today.getTime() - now.getTime();
            diff = diffInMs / 1000 / 60 / 60 / 24;
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return diff <= 0;
    }

    /**
     * The text is read as UTC and compared with the current instant. A string that fails to parse
     * returns false.
     */
    public static boolean isBeforeNow(String dateTime) {
        try {
            Date now = nowUtc();
            Date targetDate = isoUtcFormat().parse(dateTime);
            return targetDate.before(now);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * A bad pattern throws from the constructor, outside the try. A failure while formatting
     * returns null instead.
     */
    public static String formatWithPattern(Date targetDate, String pattern) {
        SimpleDateFormat sdf = new SimpleDateFormat(pattern, Locale.UK);
        String formattedDate = null;
        try {
            formattedDate = sdf.format(targetDate);
        } catch (Exception e) {}
        return formattedDate;
    }

    /**
     * Whole-day offsets from today, added by calendarForOffset for isOnDay.
     */
    public enum DayOffset {
        TODAY(0),
        TOMMOROW(1),
        YESTERDAY(-1);

        private final int value;

        DayOffset(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * Calendar.getInstance with a locale still uses the default time zone, so the day is judged in
     * local time. Day of month alone would match across months, hence the year and month checks.
     */
    public static boolean isSameDay(Date date1, Date date2) {
        Calendar cal1 = Calendar.getInstance(Locale.UK);
        cal1.setTime(date1);
        Calendar cal2 = Calendar.getInstance(Locale.UK);
        cal2.setTime(date2);
        boolean sameDay = cal1.get(Calendar.DAY_OF_MONTH) ==
                cal2.get(Calendar.DAY_OF_MONTH);
        return isSameYear(date1, date2) && isSameMonth(date1, date2) && sameDay;
    }

    public static boolean isSameMonth(Date date1, Date date2) {
        Calendar cal1 = Calendar.getInstance(Locale.UK);
        cal1.setTime(date1);
        Calendar cal2 = Calendar.getInstance(Locale.UK);
        cal2.setTime(date2);
        boolean sameDay = cal1.get(Calendar.MONTH) == cal2.get(Calendar.MONTH);
        return isSameYear(date1, date2) && sameDay;
    }

    public static boolean isSameYear(Date date1, Date date2) {
        Calendar cal1 = Calendar.getInstance(Locale.UK);
        cal1.setTime(date1);
        Calendar cal2 = Calendar.getInstance(Locale.UK);
        cal2.setTime(date2);
        return cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR);
    }

    /**
     * The argument is epoch milliseconds. Subtracting one DATE rolls over month and year, so on
     * the first of January yesterday is the 31st of December of the previous year.
     */
    public static boolean isYesterday(long date) {
        Calendar cal = Calendar.getInstance(Locale.UK);
        cal.setTimeInMillis(date);
        int yearMillis = cal.get(Calendar.YEAR);
        int monthMillis = cal.get(Calendar.MONTH);
        int dayMillis = cal.get(Calendar.DAY_OF_MONTH);

        cal.setTimeInMillis(System.currentTimeMillis());
        cal.add(Calendar.DATE, -1);

        int yearYesterday = cal.get(Calendar.YEAR);
        int monthYesterday = cal.get(Calendar.MONTH);
        int dayYesterday = cal.get(Calendar.DAY_OF_MONTH);

        return yearYesterday==yearMillis && monthYesterday==monthMillis && dayYesterday==dayMillis;
    }

    /**
     * Parses with the caller's format and prints the full weekday name in the default locale,
     * since the output formatter is given no locale. Any failure returns an empty string.
     */
    @SuppressLint("SimpleDateFormat")
    public static String dayName(SimpleDateFormat sdf, String utcTime) {
        String finalDay = "";
        try {
            Date date = sdf.parse(utcTime);
            if (date != null) {
                SimpleDateFormat out = new SimpleDateFormat("EEEE");
                finalDay = out.format(sdf.parse(utcTime));
            }
        } catch (Exception e) {}
        return finalDay;
    }

    /**
     * The stored precision is used as an ordinal into DatePrecision, so it must lie within that
     * enum's range. An empty value keeps the precision but passes a null date.
     */
    public static PartialDate toSearchTerm(DateMapper mapper, AttributeRow value) {
        String attrValue = value.getValue();
        int attrPrecision = value.getPrecision();
        PartialDate.DatePrecision precision = PartialDate.DatePrecision.values()[attrPrecision];
        return new PartialDate(StringUtils.isNotEmpty(attrValue) ? mapper.map(attrValue) : null, precision);
    }

    /**
     * Both calendars are in the default zone, so a UTC time of 23:30 counts as the next day where
     * the zone is one hour ahead. Year plus day of year identifies the day. Any exception,
     * including a parse failure, yields false.
     */
    public static boolean isOnDay (String dateISOString, DayOffset dayOffset) {
        boolean result = false;
        try {
            Calendar target = parseCalendar(dateISOString);
            Calendar day = calendarForOffset(dayOffset);

            int yearMillis = day.get(Calendar.YEAR);
            int dayMillis = day.get(Calendar.DAY_OF_YEAR);
            result = yearMillis == target.get(Calendar.YEAR) && dayMillis == target.get(Calendar.DAY_OF_YEAR);
        } catch (Exception e) {}

        return result;
    }

    /**
     * Starts from the current instant. Adding DAY_OF_YEAR rolls the year too, so YESTERDAY on the
     * first day of a year lands in the previous year.
     */
    private static Calendar calendarForOffset(DayOffset dayOffset) {
        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.DAY_OF_YEAR, dayOffset.getValue());
        return cal;
    }

    /**
     * The Z pattern letter expects a numeric offset such as +0000. The output has a line break
     * between time and date. Only one branch below runs: when the text holds am it is uppercased,
     * otherwise any pm is.
     */
    public static String formatTimeAndDate(String date) {
        if (date == null) {
            return "";
        }
        String parsedDate = "";
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.UK);
            Date d = sdf.parse(date);
            SimpleDateFormat formatter = new SimpleDateFormat("hh:mm a,\ndd MMMM yyyy", Locale.UK);
            formatter.setTimeZone(TimeZone.getDefault());

            parsedDate = formatter.format(d);
            if (parsedDate.contains("am")) {
                parsedDate = parsedDate.replace("am", "AM");
            } else {
                parsedDate = parsedDate.replace("pm", "PM");
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return parsedDate;
    }

    /**
     * Parsing reads only the leading year-month-day and ignores what follows. Both formats use the
     * default zone, so the printed day is the day in the text.
     */
    public static String toDisplayDate(String dateInUtc) {
        DateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.UK);
        format.setTimeZone(TimeZone.getDefault());
        try {
            Date date = format.parse(dateInUtc);
            SimpleDateFormat formatter = new SimpleDateFormat("dd MMM yyyy", Locale.UK);
            formatter.setTimeZone(TimeZone.getDefault());
            return formatter.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Reads the text as UTC and prints local 24-hour time, so 12:00 shows as 13:00 in a zone one
     * hour ahead.
     */
    public static String toTimeOfDay(String dateInUtc) {
        SimpleDateFormat format = isoUtcFormat();
        try {
            Date date = format.parse(dateInUtc);
            SimpleDateFormat formatter = new SimpleDateFormat("HH:mm", Locale.UK);
            formatter.setTimeZone(TimeZone.getDefault());
            return formatter.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Follows the same path as toTimeOfDay but prints the local date, with no leading zero on the
     * day.
     */
    public static String toDayMonthYear (String dateInUtc) {
        try {
            Date date = isoUtcFormat().parse(dateInUtc);
            SimpleDateFormat formatter = new SimpleDateFormat("d MMM yyyy", Locale.UK);
            formatter.setTimeZone(TimeZone.getDefault());
            return formatter.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Unlike the UTC helpers, this reads the text in the default zone, so the printed day matches
     * the day written in the text.
     */
    public static String formatIsoDate(String date) {
        String parsedDate = "";
        try {
            DateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.UK);
            format.setTimeZone(TimeZone.getDefault());
            Date finalDate = format.parse(date);
            SimpleDateFormat formatter = new SimpleDateFormat("dd MMM yyyy", Locale.UK);
            formatter.setTimeZone(TimeZone.getDefault());

            parsedDate = formatter.format(finalDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return parsedDate;
    }

    /**
     * The input must end in a literal Z and is read as UTC, then printed in the default zone as
     * day-month-year and time. Without detailed, that text is the result. With detailed, it is
     * split on the space, dashes and colon and rebuilt as weekday, ordinal day, month, year and
     * time, so a day field of 01 becomes 1st. Any exception returns an empty string.
     */
    @SuppressLint("SimpleDateFormat")
    public static String formatTimestamp (String date, boolean detailed) {
        String parsedDate = "";
        try {
            String pattern = "yyyy-MM-dd'T'HH:mm:ss'Z'";
            DateFormat df = new SimpleDateFormat(pattern);
            df.setTimeZone(TimeZone.getTimeZone("UTC"));

            Date utc = df.parse(date);
            SimpleDateFormat formatter = new SimpleDateFormat("dd-MMM-yyyy HH:mm");
            formatter.setTimeZone(TimeZone.getDefault());
            if (utc != null && StringUtils.isNotEmpty(formatter.format(utc))) {

                parsedDate = formatter.format(utc);
                // dayName re-parses the just-formatted text with the same formatter, so the
                // weekday matches the local day shown.
                String day = dayName(formatter, parsedDate);
                String[] parts = parsedDate.split(" ");
                String[] date2 = parts[0].split("-");
                String[] times = parts[1].split(":");

                if (detailed) {
                    int numericDate = Integer.parseInt(date2[0]);

                    parsedDate = day + " " + ordinalSuffix(numericDate) + " " + date2[1] + " " + date2[2] + " at " + times[0] + ":" + times[1] + ".";
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
        return parsedDate;
    }

    /*
    "yyyy-MM-dd'T'HH:mm:ss"
     */
    public static Calendar parseCalendar(String isoDateTime) throws ParseException {
        // Parsed as UTC, the returned Calendar is in the default zone, so its fields give local
        // time. ParseException goes to the caller.
        SimpleDateFormat format = isoUtcFormat();
        Date date = format.parse(isoDateTime);
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        return cal;
    }

    /**
     * SimpleDateFormat holds mutable state while parsing and formatting, so a fresh instance per
     * call keeps callers from sharing one.
     */
    public static SimpleDateFormat isoUtcFormat() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.UK);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format;
    }

    /**
     * A Date has no zone, so the result is the same instant as new Date(). The Calendar's UTC zone
     * changes only its field values, not getTime.
     */
    public static Date nowUtc() {
        Date now = new Date();
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeZone(TimeZone.getTimeZone("UTC"));
        calendar.setTime(now);
        return calendar.getTime();
    }

    /**
     * Dividing milliseconds by 1000.0 keeps the fraction, so 1,500 ms gives 1.5.
     */
    public static Double nowAsEpochSeconds() {
        return nowUtc().getTime() / 1000.0;
    }

    public static String nowIsoUtc(){
        Date now = new Date();
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeZone(TimeZone.getTimeZone("UTC"));
        calendar.setTime(now);
        Date utcDate = calendar.getTime();
        // The formatter is set to UTC, so the text is written in UTC.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.UK);
        sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
        return sdf.format(utcDate);
    }

    public static String formatYear(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy", Locale.UK);
        return format.format(date);
    }

    /**
     * Returns a new formatter on each call, or null if construction throws.
     */
    public static SimpleDateFormat longDateFormat() {
        SimpleDateFormat longFormat = null;
        try {
            longFormat = new SimpleDateFormat("dd MMMM yyyy", Locale.UK);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return longFormat;
    }

    /**
     * Both times are parsed against the same base day, so only hours and minutes are compared. The
     * result is true when the given time is later than the current minute, and false when they are
     * equal or on a parse failure.
     */
    public static boolean isTimeBeforeNow (String time) {
        SimpleDateFormat format = new SimpleDateFormat("HH:mm", Locale.UK);
        boolean isBefore = false;
        try {
            String now = format.format(new Date());
            Date nowTime = format.parse(now);
            Date availableTime = format.parse(time);
            isBefore = nowTime.before(availableTime);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return isBefore;
    }

    public static boolean isDayOfWeek (int expected) {
        // Calendar numbers Sunday 1 to Saturday 7. Subtracting 1 maps this to Sunday 0 to Saturday
        // 6, so Monday matches expected 1.
        int dayOfWeek = Calendar.getInstance().get(Calendar.DAY_OF_WEEK) - 1;
        return expected == dayOfWeek;
    }

    /**
     * The list always begins with the start object itself, then steps one day at a time while the
     * current value is before end, keeping the start's time of day. With start at 10:00 and end
     * two days later at 09:00, it yields three entries, the last at 10:00 on end's day, which is
     * after end. A start not before end gives a single entry.
     */
    public static List<Date> datesBetween(Date start, Date end) {

        List<Date> dates = new ArrayList<>();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(start);
        dates.add(start);
        while (calendar.getTime().before(end)) {
            calendar.add(Calendar.DATE, 1);
            dates.add(calendar.getTime());
        }
        return dates;
    }

    /**
     * Day, short month name and year. Any exception gives an empty string.
     */
    public static String formatMediumDate(Date start) {
        SimpleDateFormat mediumDate;
        String formattedDate = "";
        try {
            mediumDate = new SimpleDateFormat("dd MMM yyyy", Locale.UK);
            formattedDate = mediumDate.format(start);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return formattedDate;
    }

    /**
     * Same as formatMediumDate but with the full month name.
     */
    public static String formatLongDate(Date start) {
        SimpleDateFormat longDay;
        String formattedDate = "";
        try {
            longDay = new SimpleDateFormat("dd MMMM yyyy", Locale.UK);
            formattedDate = longDay.format(start);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return formattedDate;
    }

    /**
     * Day/month/year with 24-hour time to the second, in the default zone. Any exception gives an
     * empty string.
     */
    public static String formatSlashDateTime(Date date) {
        SimpleDateFormat slashDate;
        String formattedDate = "";
        try {
            slashDate = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss", Locale.UK);
            slashDate.setTimeZone(TimeZone.getDefault());
            formattedDate = slashDate.format(date);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return formattedDate;
    }

    /**
     * Eleven to thirteen take th despite their last digit. Otherwise the last digit picks the
     * suffix, so 1 gives 1st, 12 gives 12th and 23 gives 23rd.
     */
    public static String ordinalSuffix(int value) {
        String suffix = "th";
        if (value >= 11 && value <= 13) {
            return value + suffix;
        }
        switch (value % 10) {
            case 1:
                return value + "st";
            case 2:
                return value + "nd";
            case 3:
                return value + "rd";
            default:
                return value + suffix;
        }
    }
}
