/*
 * Declares an action use case yielding Single<Int> with a Void argument, passing the wrapper's
 * authorization use case and cache context to its base.
 */
package app.session

import io.reactivex.rxjava3.core.Single

class RecordCountSingleUseCase(
    private val useCasesWrapper: app.articles.UseCasesWrapper,
    private val globalSettingsAndRegexRepo: data.store.PatientDataStore,
) : app.articles.BaseActionUseCase<Single<Int>, Void>(
    useCasesWrapper.authorizationUseCase,
    useCasesWrapper.cacheContext,
)
