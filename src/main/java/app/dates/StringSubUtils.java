package app.dates;

import java.util.Calendar;

public final class StringSubUtils {

    private StringSubUtils() {
    }

    /**
     * True when today is the given day, counted from 0 for Sunday to 6 for Saturday (the order
     * of the opening-times list).
     */
    public static boolean isDayOfWeek(int dayIndex) {
        return Calendar.getInstance().get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY == dayIndex;
    }
}
