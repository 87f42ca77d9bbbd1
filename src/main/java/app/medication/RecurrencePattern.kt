/*
 * Reminder times, interval and weekdays; defaults are empty lists and zero.
 */
package app.medication

class RecurrencePattern(
    val reminderTime: List<String> = emptyList(),
    val interval: Int = 0,
    val daysOfweek: List<String> = emptyList(),
)
