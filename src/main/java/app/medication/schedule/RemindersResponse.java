package app.medication.schedule;

public final class RemindersResponse {
    @cc.c_2("reminders")
    private RemindersList reminders;

    /**
     * May be null, so check it before reading the items list.
     */
    public final RemindersList getReminders() {
        return this.reminders;
    }
}
