/*
 * Wraps a list of ReminderModel entries in a single holder.
 */
package lorberix

class MedicationReminderList(
        val medicationReminders: List<ReminderModel>
)
