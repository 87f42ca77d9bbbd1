/*
 * Immutable body carrying a reminder's type, recurrencePattern, startDate and status, all required
 * by the constructor and written by Gson. With no getters, its values leave only through
 * serialization.
 */
package app.medication.schedule;

public final class ReminderUpdateRequest {
    @com.google.gson.annotations.SerializedName("type")
    private final String type;
    @com.google.gson.annotations.SerializedName("recurrencePattern")
    private final RecurrencePattern recurrencePattern;
    @com.google.gson.annotations.SerializedName("startDate")
    private final String startDate;
    @com.google.gson.annotations.SerializedName("status")
    private final String status;

    public ReminderUpdateRequest(String type, RecurrencePattern recurrencePattern, String startDate, String status) {
        this.type = type;
        this.recurrencePattern = recurrencePattern;
        this.startDate = startDate;
        this.status = status;
    }
}
