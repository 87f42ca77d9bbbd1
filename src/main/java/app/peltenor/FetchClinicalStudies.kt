package app.peltenor

import app.articles.BaseUseCase
import app.mapper3.DiagnosisMapper
import app.repo.CacheManager
import app.research3.StudyGroups
import com.rennevo.network.UserSessionApiService
import io.reactivex.rxjava3.core.q_2

class FetchClinicalStudies(
    private val apiService: UserSessionApiService,
    private val cacheContext: CacheManager
) : BaseUseCase<q_2<StudyGroups>, Void>(apiService, cacheContext) {
    private val mapper = DiagnosisMapper()

    fun fetchClinicalStudies(v: Void?): q_2<StudyGroups> {
        // Each response is mapped. If the mapper throws, the stream ends with that error.
        return apiService.getClinicalStudies().map { mapper.map(it) }
    }
}
