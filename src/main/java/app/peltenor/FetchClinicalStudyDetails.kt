/*
 * Loads one clinical study's details by id from the session API and maps each response into a
 * StudyWrapper through a PersonMapper held by the instance.
 */
package app.peltenor

import app.articles.BaseUseCase
import app.mapper3.PersonMapper
import app.repo.CacheManager
import app.research3.StudyWrapper
import com.rennevo.network.UserSessionApiService
import io.reactivex.rxjava3.core.Observable

class FetchClinicalStudyDetails(
    private val apiService: UserSessionApiService,
    private val cacheContext: CacheManager
) : BaseUseCase<Observable<StudyWrapper>, String>(apiService, cacheContext) {

    val mapper = PersonMapper()

    fun fetchStudyDetails(id: String): Observable<StudyWrapper> {
        return apiService.getClinicalStudyDetails(id).map { mapper.map(it) }
    }
}
