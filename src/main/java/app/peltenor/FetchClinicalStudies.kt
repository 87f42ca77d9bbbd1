/*
 * Asks the session API for the clinical studies list and maps each emitted response into
 * StudyGroups through a DiagnosisMapper created once per instance.
 */
package app.peltenor

import app.articles.BaseUseCase
import app.mapper3.DiagnosisMapper
import app.repo.CacheManager
import app.research3.StudyGroups
import com.rennevo.network.UserSessionApiService
import io.reactivex.rxjava3.core.Observable

class FetchClinicalStudies(
    private val apiService: UserSessionApiService,
    private val cacheContext: CacheManager
) : BaseUseCase<Observable<StudyGroups>, Void>(apiService, cacheContext) {
    private val mapper = DiagnosisMapper()

    fun fetchClinicalStudies(v: Void?): Observable<StudyGroups> {
        return apiService.getClinicalStudies().map { mapper.map(it) }
    }
}
