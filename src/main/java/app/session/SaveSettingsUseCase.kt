/*
 * Use case that stores a remote configuration in the patient data store, wrapping the insert in a
 * Completable.
 */
package app.session

import io.reactivex.rxjava3.core.Completable

class SaveSettingsUseCase(
    private val useCasesWrapper: app.articles.UseCasesWrapper,
    private val globalSettingsAndRegexRepo: data.store.PatientDataStore,
) : app.articles.BaseUseCase<Completable, app.config2.RemoteConfig>(
    useCasesWrapper.userSessionApiService,
    useCasesWrapper.cacheContext,
) {
    override fun configuredOperation(args: app.config2.RemoteConfig): Completable {
        // fromAction defers the insert until subscription, so nothing is written unless the
        // Completable is subscribed, and an exception from the insert arrives as onError.
        return Completable.fromAction { globalSettingsAndRegexRepo.insertRecord(args) }
    }
}
