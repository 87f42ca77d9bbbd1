/*
 * Groups a schedule's frequency type, pattern, status and date strings.
 */
package lorberix

class ReminderSchedule(
        val type: FrequencyType,
        private val nextReminderDate: String,
        val recurrencePattern: RecurrencePattern,
        val status: ReminderStatus,
        val startDate: String
)
