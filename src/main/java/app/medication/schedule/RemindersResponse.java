/*
 * Top of the reminders JSON; its "reminders" object becomes a RemindersList of items.
 */
package app.medication.schedule;

public final class RemindersResponse {
    @com.google.gson.annotations.SerializedName("reminders")
    private RemindersList reminders;

    public final RemindersList getReminders() {
        return this.reminders;
    }
}
