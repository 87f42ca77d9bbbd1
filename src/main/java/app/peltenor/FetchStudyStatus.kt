/*
 * Looks up the stored consent for one study id in the catalog repository and emits it once, as a
 * Single, when subscribed.
 */
package app.peltenor

import app.articles.BaseUseCase
import app.repo.CacheManager
import app.research3.PelteNorStudyConsentEntity as StudyConsent
import com.rennevo.network.UserSessionApiService
import data.store.CatalogRepository
import io.reactivex.rxjava3.core.Single

class FetchStudyStatus(
    private val apiService: UserSessionApiService,
    private val cacheContext: CacheManager,
    private val crsRepo: CatalogRepository
) : BaseUseCase<Single<StudyConsent>, String>(apiService, cacheContext) {

    private fun loadStudyStatus(args: String): StudyConsent {
        // When no consent is stored, a placeholder with an empty id and both consent flags false
        // is returned rather than an error.
        return crsRepo.findItem(args) ?: StudyConsent("", newConsent = false, oldConsent = false)
    }

    fun fetchStudyStatus(args: String): Single<StudyConsent> {
        return Single.fromCallable { loadStudyStatus(args) }
    }
}
