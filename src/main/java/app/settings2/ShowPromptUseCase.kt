package app.settings2

import app.articles.BaseUseCase
import app.articles.UseCasesWrapper
import data.store.PatientDataStore
import io.reactivex.rxjava3.core.q_2
import java.util.concurrent.Callable

class ShowPromptUseCase constructor(
    useCasesWrapper: UseCasesWrapper,
    globalSettingsAndRegexRepo: PatientDataStore
) : BaseUseCase<q_2<Boolean?>?, Void?>(
    useCasesWrapper.userSessionApiService, useCasesWrapper.getCacheContext()
) {
    private val useCases: UseCasesWrapper = useCasesWrapper
    private val settingsRepo: PatientDataStore = globalSettingsAndRegexRepo

    public fun execute(v: Void?): q_2<Boolean?> {
        // The read happens on subscription. With no stored settings the result is false.
        return q_2.fromCallable<Boolean?>(Callable {
            val settings = settingsRepo.getCurrent()
            (settings != null && settings.isFreeFluJabEnabled)
        })
    }
}
