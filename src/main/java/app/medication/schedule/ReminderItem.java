package app.medication.schedule;

/**
 * One reminder of GET /api/Reminder/medication ("reminders.items"): its id, drug and status
 * ("Active" or "Inactive"). ListMapper turns it into a MedicationReminder.
 */
public final class ReminderItem {
    @com.google.gson.annotations.SerializedName("reminderId")
    private String reminderId;
    @com.google.gson.annotations.SerializedName("drug")
    private MedicationDrug drug;
    @com.google.gson.annotations.SerializedName("status")
    private String status;

    public final String getReminderId() {
        return this.reminderId;
    }

    public final MedicationDrug getDrug() {
        return this.drug;
    }

    public final String getStatus() {
        return this.status;
    }
}
