package app.medication.schedule;

public final class ReminderWrapper {
    @cc.c_2("reminder")
    private ReminderDetails reminder;

    /**
     * May return null, so check it before reading the reminder details.
     */
    public final ReminderDetails getReminder() {
        return this.reminder;
    }
}
