/*
 * Fetches the user's consent preferences and records in the cached ViewState whether UseNhsNumber
 * consent is opted in; each emitted preferences object passes through unchanged.
 */
package app.usecase

import app.articles.BaseUseCase
import app.articles.UseCasesWrapper
import app.flags.ViewState
import app.consent.model.ConsentItem
import app.consent.model.ConsentPreferences
import io.reactivex.rxjava3.core.Observable

class FetchUserConsentUseCase(private val useCaseWrapper: UseCasesWrapper) : BaseUseCase<Observable<ConsentPreferences>, Void>(useCaseWrapper.userSessionApiService, useCaseWrapper.cacheContext
) {
    fun buildConsentFlow(voidArgument: Void?) : Observable<ConsentPreferences> {

        // Looked up once when the flow is built; a new ViewState is used when none is cached.
        val viewState = useCaseWrapper.cacheContext.get(ViewState::class.java) ?: ViewState()

        return useCaseWrapper.userSessionApiService.getUserConsent()
            .flatMap {
                viewState.setDirty(it.isOptedIn(ConsentItem.ConsentType.UseNhsNumber))
                useCaseWrapper.cacheContext.save(viewState)
                Observable.just(it)
            }
    }
}
