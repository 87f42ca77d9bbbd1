package app.medication.schedule;

/**
 * Getters return fields as stored. Any may be null, and dates and status are plain strings left
 * for callers to parse.
 */
public final class ReminderDetails {
    @cc.c_2("nextReminderDate")
    private String nextReminderDate;
    @cc.c_2("recurrencePattern")
    private RecurrencePattern recurrencePattern;
    @cc.c_2("startDate")
    private String startDate;
    @cc.c_2("status")
    private String status;
    @cc.c_2("type")
    private String type;

    public final String getNextReminderDate() {
        return this.nextReminderDate;
    }

    public final RecurrencePattern getRecurrencePattern() {
        return this.recurrencePattern;
    }

    public final String getStartDate() {
        return this.startDate;
    }

    public final String getStatus() {
        return this.status;
    }

    public final String getType() {
        return this.type;
    }
}
