/*
 * Joins the latest medication record and reminder list from two API streams with combineLatest. It
 * marks every reminder whose drug name matches no acute or repeat medication as deleted, then
 * emits the reminder list itself. Nothing is filtered out; callers get all reminders, with the
 * flag showing which ones lost their drug.
 */
package app.medication.reminders

import app.articles.BaseUseCase
import app.articles.UseCasesWrapper
import app.mapper3.ListMapper
import app.mapper3.PathologyResultMapper
import app.medication.MedicationGroups
import app.medication.MedicationItem
import app.medication.MedicationReminder
import app.medication.MedicationReminderList
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.BiFunction

class ReminderStatusUseCase(private val usesCasesWrapper: UseCasesWrapper) :
        BaseUseCase<Observable<MedicationReminderList>,
                        Void>(usesCasesWrapper.userSessionApiService,usesCasesWrapper.cacheContext) {

    private val medicationMapper = PathologyResultMapper()
    private val reminderMapper = ListMapper()

    fun getRemindersWithStatus(nothing: Void?): Observable<MedicationReminderList> {
        return Observable.combineLatest(
                usesCasesWrapper.userSessionApiService.getAllMedication().map { result -> medicationMapper.map(result) },
                usesCasesWrapper.userSessionApiService.getReminderList().map { reminders -> reminderMapper.map(reminders) },
                ReminderStatusCombiner)
    }

    // Flags reminders whose drug is no longer in the medication record as deleted
    private object ReminderStatusCombiner :
            BiFunction<MedicationGroups, MedicationReminderList, MedicationReminderList> {
        override fun apply(medicationEntities: MedicationGroups,
                           reminders: MedicationReminderList): MedicationReminderList {
            val allMedication = arrayListOf<MedicationItem>()
            allMedication.addAll(medicationEntities.acuteMedications)
            allMedication.addAll(medicationEntities.repeatMedications)

            for (r : MedicationReminder in reminders.medicationReminders) {
                // The match is exact name equality across all acute and repeat items.
                val existsInMedRecord = allMedication.map { it.name == r.drug.name }.any { it }
                if (! existsInMedRecord) {
                    // The flag is only ever set to true, never cleared, so a reminder list object
                    // that is emitted again keeps earlier flags.
                    r.deleted = true
                }
            }
            // The received instance is returned, modified in place.
            return reminders
        }
    }
}
