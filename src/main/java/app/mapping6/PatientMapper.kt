/*
 * Converts between a ReminderRecurrence entity and ReminderRecurrenceModel. map hands the drug to
 * ProviderMapper and the pattern to CounterMapper. reverse is implemented here, unlike in the
 * sibling mappers, and it defaults every missing field. ProfileMapper uses map for each reminder
 * in a schedule.
 */
package app.mapping6

import app.mapper3.Mapper
import app.medication.DrugInfo
import app.medication.RecurrencePattern as RecurrencePatternEntity
import app.medication.ReminderRecurrence
import lorberix.ReminderRecurrenceModel

class PatientMapper : Mapper<ReminderRecurrence, ReminderRecurrenceModel?>() {

    override fun map(source: ReminderRecurrence): ReminderRecurrenceModel? {
        // Fresh ProviderMapper and CounterMapper instances are made on every call.
        val providerMapper = ProviderMapper()
        val counterMapper = CounterMapper()
        return ReminderRecurrenceModel(source.reminderId,
                source.startDate,
                providerMapper.map(source.drug),
                counterMapper.map(source.recurrencePattern),
                source.isMedicationDeleted)
    }

    override fun reverse(source: ReminderRecurrenceModel?): ReminderRecurrence {
        // A null source gives a reminderId and startDate of "", a DrugInfo with empty fields, an
        // interval of 0, empty time and day lists, and deleted false.
        return ReminderRecurrence(source?.reminderId ?: "",
                source?.startDate ?: "",
                DrugInfo(source?.drug?.id ?: "", source?.drug?.dosage ?: "",source?.drug?.name ?: ""),
                RecurrencePatternEntity(source?.recurrencePattern?.reminderTime
                        ?: emptyList(), source?.recurrencePattern?.interval ?: 0,
                        source?.recurrencePattern?.daysOfweek ?: emptyList()), source?.isMedicationDeleted
                ?: false)
    }

}
