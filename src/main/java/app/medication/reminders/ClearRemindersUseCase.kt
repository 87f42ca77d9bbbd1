package app.medication.reminders

import app.articles.BaseUseCase
import app.articles.UseCasesWrapper
import data.store.ReminderStore
import io.reactivex.rxjava3.core.b_2

class ClearRemindersUseCase(private val useCasesWrapper: UseCasesWrapper, private val lorbeRixRepo: ReminderStore) : BaseUseCase<b_2, Void?>(useCasesWrapper.userSessionApiService, useCasesWrapper.cacheContext) {

    override fun buildObservable(params: Void?) : b_2
    {
           // Clears only the local reminder store. Nothing is sent to the server.
           return b_2.n{ lorbeRixRepo.clear() }
    }


}
