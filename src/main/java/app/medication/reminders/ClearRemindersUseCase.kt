/*
 * Empties the local ReminderStore when the returned Completable is subscribed, and any exception
 * clear throws reaches the subscriber as an error.
 */
package app.medication.reminders

import app.articles.BaseUseCase
import app.articles.UseCasesWrapper
import data.store.ReminderStore
import io.reactivex.rxjava3.core.Completable

class ClearRemindersUseCase(private val useCasesWrapper: UseCasesWrapper, private val lorbeRixRepo: ReminderStore) : BaseUseCase<Completable, Void?>(useCasesWrapper.userSessionApiService, useCasesWrapper.cacheContext) {

    override fun buildObservable(params: Void?) : Completable
    {
           return Completable.fromAction{ lorbeRixRepo.clear() }
    }


}
