/*
 * Fetches hub details by an id that may be null, maps them to a medication page, then caches and
 * emits it.
 */
package app.repository

import app.articles.BaseUseCase
import app.mapper3.PrescriptionRequestMapper as HubDetailsMapper
import app.medication.model.MedicationPage
import app.repo.CacheManager
import com.rennevo.network.UserSessionApiService
import io.reactivex.rxjava3.core.Observable

class HubDetailsFetcher(
    private val apiService: UserSessionApiService,
    private val cacheContext: CacheManager
) : BaseUseCase<Observable<MedicationPage>, String?>(apiService, cacheContext) {

    private val mapper = HubDetailsMapper()

    /**
     * The id is passed unchanged to the service; each page is saved to the cache before
     * subscribers receive it.
     */
    override fun execute(hubId: String?): Observable<MedicationPage> {
        return apiService.getHubDetails(hubId)
            .map { hubDetailResponse -> mapper.map(hubDetailResponse) }
            .map { hubDetailsEntity ->
                cacheContext.save(hubDetailsEntity)
                hubDetailsEntity
            }
    }
}
