/*
 * Turns a ReminderSummary into a ReminderSchedule. It matches the type string against each
 * FrequencyType label, formats the next date and the reminder times for display, and collapses the
 * status to active or inactive. The mapping only goes one way, since reverse throws.
 */
package app.mapping6

import app.dates.ReminderUtil
import app.mapper3.Mapper
import app.medication.ReminderSummary
import lorberix.FrequencyType
import lorberix.RecurrencePattern
import lorberix.ReminderSchedule
import lorberix.ReminderStatus

class AppointmentMapper : Mapper<ReminderSummary, ReminderSchedule>() {
    override fun map(source: ReminderSummary): ReminderSchedule {
        // Any type string that matches none of the three labels becomes UnknownFrequency instead
        // of failing.
        val type = when (source.type) {
            FrequencyType.AtSpecificIntervalFrequency.label -> FrequencyType.AtSpecificIntervalFrequency
            FrequencyType.AtSpecificDaysOfWeekFrequency.label -> FrequencyType.AtSpecificDaysOfWeekFrequency
            FrequencyType.DailyFrequency.label -> FrequencyType.DailyFrequency
            else -> FrequencyType.UnknownFrequency
        }
        return ReminderSchedule(type,
                if (source.nextReminderDate.isNotEmpty()) ReminderUtil.formatIsoDate(source.nextReminderDate) else "",
                RecurrencePattern(source.recurrencePattern.reminderTime.map {
                            // Each reminder time is converted on its own, so the list keeps its
                            // length and order.
                            ReminderUtil.toDisplayTime(it, true) },
                        source.recurrencePattern.interval,
                        source.recurrencePattern.daysOfweek),
                if (source.status == ReminderStatus.ActiveStatus.label) ReminderStatus.ActiveStatus else ReminderStatus.InactiveStatus,
                source.startDate)
    }

    override fun reverse(source: ReminderSchedule): ReminderSummary {
        throw IllegalStateException("not implemented")
    }
}
