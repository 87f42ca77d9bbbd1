/*
 * Base mapper that turns OpeningHours records into one styled SpannableString per Weekday, and
 * reads today's entry from such a list to build an open or closed status line. Subclasses call
 * formatHours, which stores the separator and then runs buildWeekHours. The closed text, separator
 * and closed colour are static, so a setter called on any instance changes output for every
 * caller. getTodayHours and getOpenStatus index the list by Calendar day of week minus one, so on
 * a Sunday they read index 0. reverse throws unless a subclass overrides it.
 */
package com.rennevo.base.mapper;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.TextUtils;

import app.dates.DateUtils2;
import app.logging.ErrorLogger;
import app.mapper3.Mapper;
import app.common.time.OpeningHours;
import app.model3.Weekday;
import app.ui3.SpanUtils;
import app.articles.CollectionUtils;
import app.articles.StringUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public abstract class OpeningHoursMapper<T, R> extends Mapper<T, R> {

    /**
     * This text is written for days without sessions and matched case-insensitively by
     * isClosedText.
     */
    private static String closedText = "Closed";
    /**
     * Starts as " and ". formatHours overwrites it, and buildWeekHours uses its current value both
     * to join sessions and to decide which spans to apply.
     */
    private static String separatorText = " and ";
    private static int closedColor = Color.parseColor("#6F6F8C");

    /**
     * toString gives the joining text: SLASH gives a newline and AND gives " and ". buildWeekHours
     * compares the stored separator against these strings to choose bold or colour styling.
     */
    public enum Separator {
        SLASH {
            public String toString() {
                return "\n";
            }
        },
        AND {
            public String toString() {
                return " and ";
            }
        }
    }

    @Override
    public T reverse(R taskIn) {
        throw new UnsupportedOperationException("Not implemented");
    }

    public static SpannableString getTodayHours(List<SpannableString> hours) {
        if (CollectionUtils.isEmpty(hours)) {
            return SpannableString.valueOf("");
        }
        // Calendar.DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so the index runs 0 to 6
        // and the list needs at least seven entries.
        return hours.get(Calendar.getInstance().get(Calendar.DAY_OF_WEEK) - 1);
    }

    public static SpannableString getOpenStatus(List<SpannableString> hours) {
        if (CollectionUtils.isEmpty(hours)) {
            return SpannableString.valueOf("");
        }
        // The status stays "Closed now " unless a session takes the closes-at branch below.
        String openStatus = "Closed now ";
        String openAtTime = "";
        int dayOfWeek = Calendar.getInstance().get(Calendar.DAY_OF_WEEK) - 1;
        // Turning "and" into "," lets " and "-joined sessions split on commas. For example, "09:00
        // - 13:00 and 14:00 - 18:00" becomes "09:00 - 13:00 , 14:00 - 18:00".
        String todayHours = hours.get(dayOfWeek).toString().replace("and", ",");
        String day;
        if (isClosedText(todayHours)) {
            // Closed today: find the next later day that has opening hours
            for (int i = 0; i < hours.size(); i++) {
                // Only indices after today are searched, and the search does not wrap to the start
                // of the week. If no later day is open, openAtTime stays empty.
                if ((i > dayOfWeek) && !isClosedText(hours.get(i).toString())) {
                    day = OpeningHours.DayOfWeek.values()[i].toString();
                    // Keeps the first letter of the enum's text in upper case and lowers the rest.
                    openAtTime = " , Opens " + day.substring(0, 1).toUpperCase() + day.substring(1).toLowerCase();
                    break;
                }
            }
        } else {
            // Each entry is a "start-end" session of today
            String[] timeArray = todayHours.split(",");
            for (int i = 0; i <= timeArray.length - 1; i++) {
                // Splitting on "-" keeps the spaces around the times, so the parts are "09:00 "
                // and " 13:00".
                String start = timeArray[i].split("-")[0];
                String end = timeArray[i].split("-")[1];
                // Sessions are tried in order, and the first one that matches either check ends
                // the loop. A start for which isTimeBeforeNow holds gives "Opens at"; otherwise,
                // an end for which it holds gives "Open now " with "Closes at".
                if (DateUtils2.isTimeBeforeNow(start)) {
                    openAtTime = " , Opens at " + start;
                    break;
                }
                if (DateUtils2.isTimeBeforeNow(end)) {
                    openAtTime = " , Closes at " + end;
                    openStatus = "Open now ";
                    break;
                }
            }
        }
        return new SpannableString(openStatus + openAtTime);
    }

    private static boolean isClosedText(String todayHours) {
        // An empty entry counts as closed, the same as the literal closed text in any case.
        return StringUtils.isEmpty(todayHours) || StringUtils.isNotEmpty(todayHours) && todayHours.equalsIgnoreCase(closedText);
    }

    public List<SpannableString> formatHours(List<OpeningHours> hours, Separator separator) {
        // The separator must be set before building, because buildWeekHours reads the static field
        // rather than taking a parameter.
        setSeparatorText(separator.toString());
        return buildWeekHours(hours);
    }

    public static List<SpannableString> buildWeekHours(List<OpeningHours> hours) {
        // Session times come in as HH:mm:ss and go out as HH:mm. If parsing fails, the error is
        // logged and the raw strings are used unchanged.
        SimpleDateFormat inputFormat = new SimpleDateFormat("HH:mm:ss", Locale.UK);
        SimpleDateFormat outputFormat = new SimpleDateFormat("HH:mm", Locale.UK);
        List<SpannableString> formattedHours = new ArrayList<>();

        if (CollectionUtils.isEmpty(hours)) {
            return formattedHours;
        }
        // Produces one entry per Weekday constant and matches records to it by ordinal, so the
        // output follows Weekday order.
        for (Weekday day : Weekday.values()) {
            StringBuilder sb = new StringBuilder();
            for (OpeningHours hour : hours) {
                if (hour.getDay().ordinal() == day.ordinal()) {
                    // A matching record with no sessions makes the day closed and stops scanning
                    // records for that day.
                    if (hour.getSessions().size() == 0) {
                        sb.append(closedText);
                        break;
                    } else {
                        for (int i = 0; i < hour.getSessions().size(); i++) {
                            OpeningHours.TimeSession session = hour.getSessions().get(i);
                            String start = session.getStart();
                            String end = session.getEnd();

                            try {
                                Date startDate = inputFormat.parse(start);
                                Date endDate = inputFormat.parse(end);
                                start = outputFormat.format(startDate);
                                end = outputFormat.format(endDate);
                            } catch (ParseException e) {
                                ErrorLogger.log(e);
                            }
                            if (i > 0) {
                                sb.append(separatorText);
                            }
                            sb.append(start).append(" - ").append(end);
                        }
                    }
                }
            }
            // A day with no matching record also becomes the closed text.
            SpannableString span = new SpannableString(TextUtils.isEmpty(sb.toString()) ? closedText : sb.toString());

            // Bold is applied only with the newline separator and when DateUtils2.isDayOfWeek
            // holds for this ordinal. Colour on the separator is applied only with " and " and
            // only on days that are not closed.
            if (DateUtils2.isDayOfWeek(day.ordinal()) && separatorText.equals(Separator.SLASH.toString())) {
                SpanUtils.applyBoldSpan(span, sb.toString(), sb.toString());
            }
            if (!span.toString().equals(closedText) && separatorText.equals(Separator.AND.toString())) {
                SpanUtils.applyColorSpanToAll(span, sb.toString(), separatorText, closedColor);
            }
            formattedHours.add(span);
        }

        return formattedHours;
    }

    protected void setSeparatorText(String separatorText) {
        // This assigns the static field through this, so it changes the separator for all
        // instances.
        this.separatorText = separatorText;
    }

    protected void setClosedColor(int closedColor) {
        // This is also a static field, so the colour is shared by all instances.
        this.closedColor = closedColor;
    }
}
