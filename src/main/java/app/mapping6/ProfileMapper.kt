/*
 * Maps one schedule entry. It passes the event time through, matches the type string to a
 * FrequencyType and converts each reminder with PatientMapper. ScheduleMapper calls it for each
 * entry, and reverse throws.
 */
package app.mapping6

import app.mapper3.Mapper
import app.medication.ScheduleReminderDetails as ScheduleReminderDetailsEntity
import lorberix.FrequencyType
import lorberix.ScheduleReminderDetails

class ProfileMapper : Mapper<ScheduleReminderDetailsEntity?, ScheduleReminderDetails?>() {
    override fun map(source: ScheduleReminderDetailsEntity?): ScheduleReminderDetails? {
        val reminderMapper = PatientMapper()
        // eventTime is passed on as is, so a null source gives a null event time.
        return ScheduleReminderDetails(source?.eventTime,
                when (source?.type) {
                    FrequencyType.AtSpecificIntervalFrequency.label -> FrequencyType.AtSpecificIntervalFrequency
                    FrequencyType.AtSpecificDaysOfWeekFrequency.label -> FrequencyType.AtSpecificDaysOfWeekFrequency
                    FrequencyType.DailyFrequency.label -> FrequencyType.DailyFrequency
                    else -> FrequencyType.UnknownFrequency
                },
                reminderMapper.mapAll(source?.reminders ?: listOf()).filterNotNull())
    }

    override fun reverse(source: ScheduleReminderDetails?): ScheduleReminderDetailsEntity? {
        throw IllegalStateException("not implemented")
    }
}
