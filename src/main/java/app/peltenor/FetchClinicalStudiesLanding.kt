/*
 * Requests the clinical studies landing page from the session API and turns each response into
 * StudyInfo with a ContactMapper that the instance creates once and exposes publicly.
 */
package app.peltenor

import app.articles.BaseUseCase
import app.mapper3.ContactMapper
import app.repo.CacheManager
import app.research3.StudyInfo
import com.rennevo.network.UserSessionApiService
import io.reactivex.rxjava3.core.Observable

class FetchClinicalStudiesLanding(
    private val apiService: UserSessionApiService,
    private val cacheContext: CacheManager
) : BaseUseCase<Observable<StudyInfo>, Void>(apiService, cacheContext) {
    
    val mapper = ContactMapper()

    fun fetchLandingPage(v: Void?): Observable<StudyInfo> {
        return apiService.getClinicalStudiesLandingPage().map { mapper.map(it) }
    }
}
