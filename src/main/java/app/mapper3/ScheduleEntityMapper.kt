/*
 * Builds a medication schedule from a reminder response, defaulting a missing timestamp to an
 * empty string.
 */
package app.mapper3

import app.medication.MedsSchedule
import app.medication.schedule.MedsScheduleReminderResponse

class ScheduleEntityMapper : Mapper<MedsScheduleReminderResponse, MedsSchedule>() {

    override fun map(source: MedsScheduleReminderResponse?): MedsSchedule {
        // A new GroupMapper is made on each call. Null results from it are dropped, and a missing
        // schedule gives an empty list.
        val groupMapper = GroupMapper()
        return MedsSchedule(
            lastUpdatedDateTime = source?.lastUpdatedDateTime ?: "",
            schedule = source?.schedule?.let { groupMapper.mapAll(it).filterNotNull() } ?: listOf(),
        )
    }

    override fun reverse(input: MedsSchedule?): MedsScheduleReminderResponse {
        throw IllegalStateException("not implemented")
    }
}
