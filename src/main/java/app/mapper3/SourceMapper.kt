/*
 * Flattens a ReminderWrapper into a ReminderSummary built from its inner reminder. When that
 * reminder is null, every text field becomes an empty string and null is passed to a new
 * ObservationMapper2 as the recurrence pattern. reverse throws IllegalStateException.
 */
package app.mapper3

import app.medication.ReminderSummary
import app.medication.schedule.ReminderWrapper

class SourceMapper : Mapper<ReminderWrapper, ReminderSummary>() {
    override fun map(source: ReminderWrapper): ReminderSummary {
        val reminder = source.reminder
        return ReminderSummary(
            reminder?.type ?: "",
            reminder?.nextReminderDate ?: "",
            ObservationMapper2().map(reminder?.recurrencePattern),
            reminder?.status ?: "",
            reminder?.startDate ?: ""
        )
    }

    override fun reverse(source: ReminderSummary?): ReminderWrapper {
        error("not implemented")
    }
}
