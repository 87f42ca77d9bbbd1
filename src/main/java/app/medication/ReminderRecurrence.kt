/*
 * Ties one reminder to its drug and recurrence rule, with a nullable mutable start date and a
 * deletion flag.
 */
package app.medication

/**
 * Both var fields are constructor properties, so changing them changes equals and hashCode, which
 * matters for instances kept in hash sets.
 */
data class ReminderRecurrence(
    val reminderId: String,
    var startDate: String?,
    val drug: DrugInfo,
    val recurrencePattern: RecurrencePattern,
    var isMedicationDeleted: Boolean = false
) {
    override fun toString(): String {
        return "MedsScheduleReminderRecurrenceEntity(" +
                "reminderId=$reminderId, " +
                "startDate=$startDate, " +
                "drug=$drug, " +
                "recurrencePattern=$recurrencePattern, " +
                "isMedicationDeleted=$isMedicationDeleted" +
                ")"
    }
}
