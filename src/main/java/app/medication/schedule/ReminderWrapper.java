/*
 * Gson model for a JSON object whose "reminder" key holds one ReminderDetails.
 */
package app.medication.schedule;

public final class ReminderWrapper {
    @com.google.gson.annotations.SerializedName("reminder")
    private ReminderDetails reminder;

    public final ReminderDetails getReminder() {
        return this.reminder;
    }
}
