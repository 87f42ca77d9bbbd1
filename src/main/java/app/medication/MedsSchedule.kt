/*
 * Holds the reminder schedule with its last update time; the defaults give an empty schedule and a
 * cleared flag.
 */
package app.medication

/**
 * The mutable flag is a constructor property, so it counts in equals and hashCode.
 */
data class MedsSchedule(
    val lastUpdatedDateTime: String = "",
    val schedule: List<ScheduleReminderDetails> = emptyList(),
    var isLastUpdateDateTimeChanged: Boolean = false
) {
    override fun toString(): String {
        return "MedsScheduleReminderEntity(" +
                "lastUpdatedDateTime=$lastUpdatedDateTime, " +
                "schedule=$schedule, " +
                "isLastUpdateDateTimeChanged=$isLastUpdateDateTimeChanged" +
                ")"
    }
}
