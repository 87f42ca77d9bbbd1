/*
 * Creates or updates a medication reminder on the API from ReminderArgs. saveReminder chooses an
 * update only for active args that carry a reminder id; anything else sends a set-up request for a
 * new reminder. Both request kinds share a RecurrencePattern built from the reminder times,
 * frequency and days of week. Both also convert startDate with
 * ReminderUtil.displayDateToIsoDateTime.
 */
package app.medication.reminders

import app.articles.BaseUseCase
import app.articles.UseCasesWrapper
import app.dates.ReminderUtil
import app.mapper3.DateMapper
import app.medication.schedule.MedicationDrug
import app.medication.schedule.MedicationReminderRequest
import app.medication.schedule.RecurrencePattern
import app.medication.schedule.ReminderUpdateRequest
import io.reactivex.rxjava3.core.Completable

class SetReminderUseCase(private val useCasesWrapper: UseCasesWrapper) :
        BaseUseCase<Completable,
                            SetReminderUseCase.ReminderArgs>(useCasesWrapper.userSessionApiService,useCasesWrapper.cacheContext) {

    private val reminderMapper = DateMapper()

    /**
     * Every field has a default, and a null args in saveReminder turns into a ReminderArgs with
     * all of them.
     */
    class ReminderArgs(val drugId : String = "",
                       val drugName : String = "",
                       val drugDosage : String = "",
                       val type : String = "",
                       val frequency : Int = 0,
                       val reminderTime : List<String> = emptyList(),
                       val daysOfWeek : List<String> = emptyList(),
                       val startDate : String = "",
                       val active : Boolean = false,
                       val reminderId : String = "",
                       val status : String = "",
                       val endDate : String? = null)

    private fun buildScheduleRequest(args: ReminderArgs): RecurrencePattern{
        // frequency is sent as the pattern's interval.
        return RecurrencePattern(
            reminderTimes = args.reminderTime,
            interval = args.frequency,
            daysOfWeek = args.daysOfWeek
        )
    }

    private fun buildReminderRequest(args: ReminderArgs): MedicationReminderRequest{
        // MedicationDrug takes id, dosage, name and end date in that order, which differs from the
        // ReminderArgs order.
        return MedicationReminderRequest(
            MedicationDrug(
                args.drugId,
                args.drugDosage,
                args.drugName,
                args.endDate
            ),
            args.type,
            buildScheduleRequest(args),
            ReminderUtil.displayDateToIsoDateTime(args.startDate)
        )
    }

    private fun buildReminderUpdateRequest(args: ReminderArgs): ReminderUpdateRequest{
        // No drug id, name, dosage or end date is sent, so an update cannot change the drug.
        return ReminderUpdateRequest(
            args.type,
            buildScheduleRequest(args),
            ReminderUtil.displayDateToIsoDateTime(args.startDate),
            args.status
        )
    }

    fun saveReminder(args : ReminderArgs?): Completable {
       // active true with id "r1" updates "r1". active false with id "r1" creates a new reminder
       // instead, and null args create one from defaults.
       return if(args != null && args.active && args.reminderId.isNotEmpty()){
           useCasesWrapper.userSessionApiService.updateReminder(
               args.reminderId,
               buildReminderUpdateRequest(args)
           )
        }else{
            useCasesWrapper.userSessionApiService.setUpReminder(
                buildReminderRequest(
                    args ?: ReminderArgs()
                )
            )
        }
    }
}
