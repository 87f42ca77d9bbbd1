/*
 * Holds one scheduled alarm as a value: its numeric alarm id, reminder id, start date, type,
 * interval, time and day.
 */
package app.medication

data class AlarmReminder(
    val alarmId: Int,
    val reminderId: String,
    val startDate: String,
    val type: String,
    val interval: Long,
    val time: String,
    val day: String
) {
    /**
     * Prints all seven fields under a fixed prefix, so the output does not follow the class name.
     */
    override fun toString(): String {
        return "ReminderEntity(" +
                "alarmId=$alarmId, " +
                "reminderId=$reminderId, " +
                "startDate=$startDate, " +
                "type=$type, " +
                "interval=$interval, " +
                "time=$time, day=$day" +
                ")"
    }
}
