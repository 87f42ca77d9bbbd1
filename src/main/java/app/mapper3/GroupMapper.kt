/*
 * Maps a schedule reminder response into ScheduleReminderDetails and accepts a null source, in
 * which case eventTime becomes an empty string and type becomes null. Reminders go through a new
 * PersonMapper2's mapAll on each call. reverse throws IllegalStateException.
 */
package app.mapper3

import app.medication.ScheduleReminderDetails
import app.medication.schedule.MedsScheduleReminderDetailsResponse

class GroupMapper : Mapper<MedsScheduleReminderDetailsResponse, ScheduleReminderDetails>() {
    override fun map(source: MedsScheduleReminderDetailsResponse?): ScheduleReminderDetails {
        return ScheduleReminderDetails(
            source?.eventTime ?: "",
            source?.type,
            PersonMapper2().mapAll(source?.reminders)
        )
    }

    override fun reverse(source: ScheduleReminderDetails?): MedsScheduleReminderDetailsResponse {
        error("not implemented")
    }
}
