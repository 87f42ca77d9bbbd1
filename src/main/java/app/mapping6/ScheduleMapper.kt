/*
 * Maps a whole medication schedule. It keeps lastUpdatedDateTime and converts each entry through
 * ProfileMapper, which in turn uses PatientMapper, ProviderMapper and CounterMapper. A null source
 * gives "" and an empty list.
 */
package app.mapping6

import app.mapper3.Mapper
import app.medication.MedsSchedule
import lorberix.ScheduleReminderModel

class ScheduleMapper : Mapper<MedsSchedule?, ScheduleReminderModel?>() {
    override fun map(source: MedsSchedule?): ScheduleReminderModel? {
        val profileMapper = ProfileMapper()
        return ScheduleReminderModel(source?.lastUpdatedDateTime ?: "", profileMapper.mapAll(source?.schedule ?: listOf()).filterNotNull())
    }

    override fun reverse(source: ScheduleReminderModel?): MedsSchedule? {
        throw IllegalStateException("not implemented")
    }
}
