package app.mapper3

import app.medication.DrugInfo
import app.medication.RecurrencePattern
import app.medication.ReminderRecurrence
import app.medication.schedule.MedsScheduleReminderRecurrenceResponse

/**
 * One reminder of a schedule entry (GET /api/Reminder/schedule) to the model the alarm builders
 * read. Missing text becomes "", a missing pattern part an empty list or 0.
 */
class PersonMapper2 : Mapper<MedsScheduleReminderRecurrenceResponse, ReminderRecurrence>() {
    override fun map(source: MedsScheduleReminderRecurrenceResponse?): ReminderRecurrence {
        val drug = source?.drug
        val pattern = source?.recurrencePattern
        return ReminderRecurrence(
            source?.reminderId ?: "",
            source?.startDate,
            DrugInfo(drug?.id ?: "", drug?.dosage ?: "", drug?.name ?: ""),
            RecurrencePattern(
                pattern?.reminderTimes ?: emptyList(),
                pattern?.interval ?: 0,
                pattern?.daysOfWeek ?: emptyList()
            )
        )
    }

    override fun reverse(source: ReminderRecurrence?): MedsScheduleReminderRecurrenceResponse {
        error("not implemented")
    }
}
