/*
 * Flags reminders whose medication no longer appears in the user's medication list. It fetches all
 * medications, merges the acute and repeat groups, and sets isMedicationDeleted on each reminder
 * whose drug name matches none of them.
 */
package app.medication.reminders

import app.articles.BaseUseCase
import app.articles.UseCasesWrapper
import app.mapper3.PathologyResultMapper
import app.medication.MedicationGroups
import app.medication.MedicationItem
import app.medication.ReminderRecurrence
import io.reactivex.rxjava3.core.Observable

class MedicationRemindersUseCase(private val usesCasesWrapper: UseCasesWrapper) : BaseUseCase<Observable<List<ReminderRecurrence>>, List<ReminderRecurrence>>(usesCasesWrapper.userSessionApiService, usesCasesWrapper.cacheContext) {

    private val mapper = PathologyResultMapper()

    override fun buildObservable(args: List<ReminderRecurrence>): Observable<List<ReminderRecurrence>> {
        var medications: Observable<MedicationGroups> = usesCasesWrapper.userSessionApiService.getAllMedication().map { list ->
                mapper.map(list)
        }
         // combineLatest with the single-item Observable.just emits once per medication response,
         // pairing it with the reminder list passed in.
         return Observable.combineLatest(medications, Observable.just(args)) { medicationEntities,reminderRecurrenceEntities ->
             var medicationItems = mutableListOf<MedicationItem>()

             medicationItems.addAll(medicationEntities.acuteMedications)
             medicationItems.addAll(medicationEntities.repeatMedications)

             // A reminder whose medication is no longer listed is flagged as deleted
             reminderRecurrenceEntities.forEach { reminder -> reminder
                     .takeIf { reminder1 -> 0 ==  medicationItems.count { item -> item.name == reminder1.drug.name } }
                     ?.isMedicationDeleted = true
             }

             // The input list is returned with its reminders changed in place, and the flag is
             // only set to true, never cleared; with medications A and B, a reminder for C is
             // flagged.
             reminderRecurrenceEntities
        }
    }
}
