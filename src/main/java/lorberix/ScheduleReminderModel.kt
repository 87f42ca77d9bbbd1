/*
 * Holds a last-updated timestamp string and the list of schedule entries. The timestamp is private
 * but still takes part in toString, equals and hashCode.
 */
package lorberix

class ScheduleReminderModel(
        private val lastUpdatedDateTime: String,
        val schedule: List<ScheduleReminderDetails>
) {
    override fun toString(): String {
        return "MedsScheduleReminderModel(lastUpdatedDateTime=$lastUpdatedDateTime, schedule=$schedule)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ScheduleReminderModel) return false

        if (lastUpdatedDateTime != other.lastUpdatedDateTime) return false
        // Lists must match in length and order, element by element, via
        // ScheduleReminderDetails.equals.
        if (schedule != other.schedule) return false

        return true
    }

    override fun hashCode(): Int {
        var result = lastUpdatedDateTime.hashCode()
        result = 31 * result + schedule.hashCode()
        return result
    }
}
