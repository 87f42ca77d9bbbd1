/*
 * Fetches the reminder list from the server and converts each response with ListMapper.map2 into a
 * MedicationReminderList.
 */
package app.medication.reminders

import app.articles.BaseUseCase
import app.articles.UseCasesWrapper
import app.mapper3.ListMapper
import app.medication.MedicationReminderList
import io.reactivex.rxjava3.core.Observable

class GetRemindersUseCase(private val useCasesWrapper: UseCasesWrapper) : BaseUseCase<Observable<MedicationReminderList>, Void?>(useCasesWrapper.userSessionApiService, useCasesWrapper.cacheContext) {

    /**
     * One mapper instance is created per use case and reused for every emission.
     */
    val mapper = ListMapper()

    override fun buildObservable(params: Void?): Observable<MedicationReminderList> {

        return useCasesWrapper.userSessionApiService.getReminderList().map { list ->
            mapper.map2(list)
        }
    }

}
