/*
 * Pairs a reminder id, an optional start date and a drug with a recurrence pattern and a deleted
 * flag. toString, equals and hashCode all compare by these field values.
 */
package lorberix

class ReminderRecurrenceModel(
        val reminderId: String,
        val startDate: String?,
        val drug: ReminderDrugModel,
        val recurrencePattern: RecurrencePattern,
        val isMedicationDeleted: Boolean
) {
    override fun toString(): String {
        return "MedsScheduleReminderRecurrenceModel(reminderId=$reminderId, startDate=$startDate, drug=$drug, recurrencePattern=$recurrencePattern, isMedicationDeleted=$isMedicationDeleted)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ReminderRecurrenceModel) return false

        if (reminderId != other.reminderId) return false
        if (startDate != other.startDate) return false
        if (drug != other.drug) return false
        // RecurrencePattern does not override equals, so this check passes only when both models
        // hold the same pattern instance.
        if (recurrencePattern != other.recurrencePattern) return false
        if (isMedicationDeleted != other.isMedicationDeleted) return false

        return true
    }

    override fun hashCode(): Int {
        var result = reminderId.hashCode()
        // A null startDate contributes 0, which matches equals, where two null dates compare
        // equal.
        result = 31 * result + (startDate?.hashCode() ?: 0)
        result = 31 * result + drug.hashCode()
        result = 31 * result + recurrencePattern.hashCode()
        result = 31 * result + isMedicationDeleted.hashCode()
        return result
    }
}
