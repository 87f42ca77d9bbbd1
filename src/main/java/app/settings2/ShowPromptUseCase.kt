/*
 * Reports as an Observable whether the stored settings enable the email section for the triage
 * form, giving false when the store has no settings.
 */
package app.settings2

import app.articles.BaseUseCase
import app.articles.UseCasesWrapper
import data.store.PatientDataStore
import io.reactivex.rxjava3.core.Observable
import java.util.concurrent.Callable

class ShowPromptUseCase constructor(
    useCasesWrapper: UseCasesWrapper,
    globalSettingsAndRegexRepo: PatientDataStore
) : BaseUseCase<Observable<Boolean>, Void?>(
    useCasesWrapper.userSessionApiService, useCasesWrapper.cacheContext
) {
    private val useCases: UseCasesWrapper = useCasesWrapper
    private val settingsRepo: PatientDataStore = globalSettingsAndRegexRepo

    override fun execute(v: Void?): Observable<Boolean> {
        // The store is read at each subscription, not when execute is called.
        return Observable.fromCallable<Boolean>(Callable {
            val settings = settingsRepo.getCurrent()
            (settings != null && settings.isShowEmailSectionForTriageForm)
        })
    }
}
