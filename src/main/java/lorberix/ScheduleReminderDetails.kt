/*
 * Groups reminders that share an optional event time and an optional frequency type, and compares
 * instances by all three fields. List equality delegates element by element, in order, to
 * ReminderRecurrenceModel.equals.
 */
package lorberix

class ScheduleReminderDetails(
        val eventTime: String?,
        val type: FrequencyType?,
        val reminders: List<ReminderRecurrenceModel>
) {
    override fun toString(): String {
        return "MedsScheduleReminderDetailsModel(eventTime=$eventTime, type=$type, reminders=$reminders)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ScheduleReminderDetails) return false

        if (eventTime != other.eventTime) return false
        if (type != other.type) return false
        if (reminders != other.reminders) return false

        return true
    }

    override fun hashCode(): Int {
        // A null eventTime or type contributes 0 to the hash.
        var result = eventTime?.hashCode() ?: 0
        result = 31 * result + (type?.hashCode() ?: 0)
        result = 31 * result + reminders.hashCode()
        return result
    }
}
