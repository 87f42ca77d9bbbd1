/*
 * Gson model of one day's opening hours: a day code and a list of time sessions, each holding a
 * start and end string read from the "from" and "to" keys.
 */
package app.common.time;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class OpeningHours {
    /**
     * The JSON carries the day as a digit string: "0" reads as SUNDAY, up to "6" as SATURDAY.
     */
    public enum DayOfWeek {
        @SerializedName("0")
        SUNDAY,
        @SerializedName("1")
        MONDAY,
        @SerializedName("2")
        TUESDAY,
        @SerializedName("3")
        WEDNESDAY,
        @SerializedName("4")
        THURSDAY,
        @SerializedName("5")
        FRIDAY,
        @SerializedName("6")
        SATURDAY,
    }

    @SerializedName("day")
    private DayOfWeek day;
    @SerializedName("timesSessions")
    private List<TimeSession> sessions;

    public DayOfWeek getDay() {
        return day;
    }

    public List<TimeSession> getSessions() {
        return sessions;
    }

    /**
     * One open period. Start and end stay as raw strings, so nothing here parses the times or
     * checks that start comes before end.
     */
    public final class TimeSession {
        @SerializedName("from")
        private String start;
        @SerializedName("to")
        private String end;

        public String getEnd() {
            return end;
        }

        public String getStart() {
            return start;
        }
    }
}
