package app.booking2

import app.articles.BaseUseCase
import app.mapper3.StringListMapper
import app.model7.AvailableServices
import app.repo.CacheManager
import app.request.PostcodeSearchRequest
import app.request.ServiceFiltersRequest
import com.rennevo.network.UserSessionApiService
import io.reactivex.rxjava3.core.Observable

/**
 * Asks which of the given catalogue services are available near a postcode or the device's
 * location, within a radius.
 */
class ServiceSearchUseCase(
    apiService: UserSessionApiService,
    cacheManager: CacheManager
) : BaseUseCase<Observable<AvailableServices>, ServiceSearchUseCase.SearchParams>(apiService, cacheManager) {

    /**
     * @param token the postcode typed by the user (null when searching by location)
     * @param distance the radius, in [sort] units
     * @param servicesSearchRequestId the device location as "latitude | longitude"
     */
    class SearchParams(
        val serviceIds: List<String>,
        val token: String?,
        val distance: Int?,
        val sort: String?,
        val servicesSearchRequestId: String?
    )

    private val mapper = StringListMapper()

    override fun execute(params: SearchParams): Observable<AvailableServices> =
        apiService.searchServiceCatalogue(
            ServiceFiltersRequest(
                params.serviceIds.toMutableList(),
                PostcodeSearchRequest(params.token, params.distance, params.sort, params.servicesSearchRequestId)
            )
        ).map { mapper.map(it) }
}
