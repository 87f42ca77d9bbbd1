/*
 * Holds reminder times, an interval and weekday names, and times and days return those same lists.
 */
package lorberix

class RecurrencePattern(
        val reminderTime: List<String> = listOf(),
        val interval: Int = 0,
        val daysOfweek: List<String> = listOf()
) {
    val times: List<String> get() = reminderTime

    val days: List<String> get() = daysOfweek
}
