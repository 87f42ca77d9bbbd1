/*
 * Fetches all details of a hub by a non-null id, maps them to a medication page, then caches and
 * emits it.
 */
package app.repository

import app.articles.BaseUseCase
import app.mapper3.PrescriptionRequestMapper as HubDetailsMapper
import app.medication.model.MedicationPage
import app.repo.CacheManager
import com.rennevo.network.UserSessionApiService
import io.reactivex.rxjava3.core.Observable

class HubAllDetailsFetcher(
    private val apiService: UserSessionApiService,
    private val cacheContext: CacheManager
) : BaseUseCase<Observable<MedicationPage>, String>(apiService, cacheContext) {

    private val mapper = HubDetailsMapper()

    /**
     * Uses the same mapper as the nullable-id fetcher; the cache save runs inside map, so each
     * page is saved before it is emitted.
     */
    override fun execute(hubId: String): Observable<MedicationPage> {
        return apiService.getHubAllDetails(hubId)
            .map { hubDetailResponse -> mapper.map(hubDetailResponse) }
            .map { hunDetailsEntity ->
                cacheContext.save(hunDetailsEntity)
                hunDetailsEntity
            }
    }
}
