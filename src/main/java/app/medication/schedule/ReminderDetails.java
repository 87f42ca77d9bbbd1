/*
 * Reminder state read from JSON by Gson: type, recurrence pattern, start date and status, the same
 * values ReminderUpdateRequest carries, plus the next reminder date. Only deserialization sets the
 * fields, so absent keys leave them null, and the dates and status stay raw strings.
 */
package app.medication.schedule;

public final class ReminderDetails {
    @com.google.gson.annotations.SerializedName("nextReminderDate")
    private String nextReminderDate;
    @com.google.gson.annotations.SerializedName("recurrencePattern")
    private RecurrencePattern recurrencePattern;
    @com.google.gson.annotations.SerializedName("startDate")
    private String startDate;
    @com.google.gson.annotations.SerializedName("status")
    private String status;
    @com.google.gson.annotations.SerializedName("type")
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
