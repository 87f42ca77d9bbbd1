/*
 * Builds the list of reminders to show whose drug no longer appears among the patient's acute or
 * repeat medications, leaving out ids found in the secure cache. The "$"-separated string is read
 * and split once per call, before either request runs. Medication groups and the reminder list
 * come from two API streams joined with combineLatest. ReminderFilter recomputes the result
 * whenever either stream emits, once both have emitted at least once.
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
import app.repo.CacheManager
import app.repo.PreferenceKeys
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.BiFunction

class MedicationReminderListUseCase(private val usesCasesWrapper: UseCasesWrapper) :
        BaseUseCase<Observable<List<MedicationReminder>>,
                        Void>(usesCasesWrapper.userSessionApiService,usesCasesWrapper.cacheContext) {

    private val medicationMapper = PathologyResultMapper()
    private val reminderMapper = ListMapper()

    fun getMedicationReminders(nothing: Void?): Observable<List<MedicationReminder>> {
        val cache = cacheContext.getSingleValueCache(CacheManager.StorageType.FILE_SYSTEM_SECURE)
        val localDeletedReminderStoreStr : String? = cache.get(PreferenceKeys.SHOWN_DELETED_REMINDERS_KEY, String::class.java)
        // A missing value becomes "", and split gives a list holding one empty string, so the
        // filter's empty-list branch is not taken. A stored "a$b" gives ["a", "b"].
        val localDeletedReminderList : List<String> = (localDeletedReminderStoreStr ?: "").split("$")

        val toDisplayReminders : MutableList<MedicationReminder> = arrayListOf()
        return Observable.combineLatest(
                usesCasesWrapper.userSessionApiService.getAllMedication().map { result -> medicationMapper.map(result) },
                usesCasesWrapper.userSessionApiService.getReminderList().map { reminders -> reminderMapper.map(reminders) },
                ReminderFilter(toDisplayReminders, localDeletedReminderList))
    }

    // Collects reminders whose drug is not in the medication record, then drops those whose id is in the stored list
    internal class ReminderFilter(private val filtered: MutableList<MedicationReminder>,
                                  private val deletedReminderStore: List<String>) :
            BiFunction<MedicationGroups, MedicationReminderList, List<MedicationReminder>> {
        /**
         * Collects into a new list on each call and returns either that list or a filtered
         * copy.
         */
        override fun apply(medicationEntities: MedicationGroups,
                           reminders: MedicationReminderList): List<MedicationReminder> {
            // A fresh list per call keeps results from earlier emissions from piling up.
            val collected = arrayListOf<MedicationReminder>()
            val allMedication = arrayListOf<MedicationItem>()
            // Acute medications come first, then repeat ones; order does not affect the name
            // check.
            allMedication.addAll(medicationEntities.acuteMedications)
            allMedication.addAll(medicationEntities.repeatMedications)

            for (r : MedicationReminder in reminders.medicationReminders) {
                // Names must match exactly. Every item is mapped to a boolean before any runs, so
                // the whole record is scanned for each reminder. A reminder for "Ibuprofen" is
                // kept only if no acute or repeat item is named "Ibuprofen".
                val existsInMedRecord = allMedication.map { it.name == r.drug.name }.any { it }
                if (! existsInMedRecord) {
                    collected.add(r)
                }
            }

            if(deletedReminderStore.isNullOrEmpty()) {
                return collected
            }else {
                // filter returns a new list and leaves collected unchanged.
                return collected.filter {
                    !deletedReminderStore.contains(it.reminderId)
                }
            }
        }
    }
}
