/*
 * Returns the reminders held in the local ReminderStore as a Single; no network request is made,
 * although the base class still receives the API service.
 */
package app.medication.reminders

import app.articles.BaseUseCase
import app.articles.UseCasesWrapper
import app.medication.AlarmReminder
import data.store.ReminderStore
import io.reactivex.rxjava3.core.Single

class GetReminderListUseCase(wrapper: UseCasesWrapper, private val lorbeRixRepo: ReminderStore) : BaseUseCase<Single<List<AlarmReminder>>,Void?>(wrapper.userSessionApiService, wrapper.cacheContext) {

    override fun buildObservable(params: Void?): Single<List<AlarmReminder>> {
        return lorbeRixRepo.getReminderList();
    }
}
