/*
 * Sums up a reminder's type, status, start and next dates, and recurrence.
 */
package app.medication

class ReminderSummary(
    val type: String,
    val nextReminderDate: String,
    val recurrencePattern: RecurrencePattern,
    val status: String,
    val startDate: String,
)
