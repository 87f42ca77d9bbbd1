/*
 * Groups reminder recurrences under one optional event time and type.
 */
package app.medication

data class ScheduleReminderDetails(
    val eventTime: String?,       // Event Time
    val type: String?,            // Type
    val reminders: List<ReminderRecurrence>  // Reminders
) {
    /**
     * The reminders list prints through each element's own toString, giving a nested dump.
     */
    override fun toString(): String {
        return "MedsScheduleReminderDetailsEntity(" +
                "eventTime=$eventTime, " +
                "type=$type, " +
                "reminders=$reminders" +
                ")"
    }
}
