/*
 * Reads every stored study consent from the catalog repository and offers the list as an
 * Observable; nothing here touches the network.
 */
package app.peltenor

import app.articles.BaseUseCase
import app.repo.CacheManager
import app.research3.PelteNorStudyConsentEntity as StudyConsent
import com.rennevo.network.UserSessionApiService
import data.store.CatalogRepository
import io.reactivex.rxjava3.core.Observable

class FetchRegisteredStudies(
    private val apiService: UserSessionApiService,
    private val cacheContext: CacheManager,
    private val crsRepo: CatalogRepository
) : BaseUseCase<Observable<List<StudyConsent>>, Void>(apiService, cacheContext) {
    
    private fun loadRegisteredStudies(): List<StudyConsent> {
        // A null result from the repository becomes an empty list, so subscribers always receive a
        // list.
        return crsRepo.getAllItems() ?: ArrayList()
    }

    fun fetchRegisteredStudies(v: Void?): Observable<List<StudyConsent>> {
        return Observable.fromCallable { loadRegisteredStudies() }
    }
}
