/*
 * Action use case that returns a count from the patient data store, choosing which store query to
 * run from the settings kind it is given.
 */
package app.session

import io.reactivex.rxjava3.core.Single

class RecordCountUseCase(
    private val useCasesWrapper: app.articles.UseCasesWrapper,
    private val globalSettingsAndRegexRepo: data.store.PatientDataStore,
) : app.articles.BaseActionUseCase<Single<Int>, data.store.SettingsKind>(
    useCasesWrapper.authorizationUseCase,
    useCasesWrapper.cacheContext,
) {
    fun count(recordType: data.store.SettingsKind): Single<Int> {
        // The when is used as the return value, so it must cover every SettingsKind; adding a kind
        // breaks compilation until it gets a branch here.
        return when (recordType) {
            data.store.SettingsKind.REGEX -> globalSettingsAndRegexRepo.observeCount()
            data.store.SettingsKind.GLOBAL_SETTINGS -> globalSettingsAndRegexRepo.observeTotal()
        }
    }
}
