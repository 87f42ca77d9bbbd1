/*
 * Fetches one reminder by id from the user session API service and turns each response into a
 * ReminderSummary with a SourceMapper that lasts as long as the use case.
 */
package app.medication.reminders

import app.articles.BaseUseCase
import app.articles.UseCasesWrapper
import app.mapper3.SourceMapper
import app.medication.ReminderSummary
import io.reactivex.rxjava3.core.Observable

class GetReminderUseCase(private val useCasesWrapper: UseCasesWrapper) : BaseUseCase<Observable<ReminderSummary>, String>(useCasesWrapper.userSessionApiService,useCasesWrapper.cacheContext) {

    val mapper = SourceMapper()

    fun getReminder(
            reminderId :  String?
    ): Observable<ReminderSummary> {
        // The id is passed to the service unchanged, even when null, and the mapping runs once per
        // emitted response.
        return useCasesWrapper.userSessionApiService.getReminder(reminderId).map { response -> mapper.map(response) }
    }

}
