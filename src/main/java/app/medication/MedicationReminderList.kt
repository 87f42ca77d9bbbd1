/*
 * Wraps a list of medication reminders as one value.
 */
package app.medication

class MedicationReminderList(
    val medicationReminders: List<MedicationReminder>,
)
