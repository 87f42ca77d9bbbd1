/*
 * Runs a care provider search and keeps the booking view state in step with it. Each call first
 * writes the search query and radius into the cached BookingViewState. It then emits the cached
 * ServiceSearch if there is one, or else calls the server. A fetched result gets its search type
 * resolved and has its location, post codes, map flags and selected option copied into the view
 * state. It then becomes the only entry in the ServiceSearch cache.
 */
package app.booking

import app.articles.BaseUseCase
import app.mapper3.ServiceSearchMapper
import app.model4.BookingFormState
import app.model4.BookingViewState
import app.model4.BookingViewState.LocationSearchType
import app.model4.BookingViewState.LocationSearchType.CUSTOM_GEOLOCATION
import app.model4.BookingViewState.LocationSearchType.DEFAULT_POSTCODE
import app.model4.ServiceSearch
import app.repo.CacheManager
import app.request.CareProviderSearchRequest
import com.rennevo.network.UserSessionApiService
import io.reactivex.rxjava3.core.Observable

/**
 * Calls the care provider search endpoint, or returns
 * the cached search result when there is one.
 */
class CareProviderSearch constructor(
    apiService: UserSessionApiService,
    context: CacheManager) : BaseUseCase<
        Observable<ServiceSearch>, CareProviderSearch.Args?>(apiService, context) {

    // Data object for search args
    data class Args(val geoLocation: String?,
        val postCode: String?,
        val radius: Double?,
        val radiusUnit: String?,
        val searchType: BookingViewState.LocationSearchType?,
        val isUserSearch: Boolean = false)

    /**
     * Kept with its UserSessionApiService type, so getServiceCareProviders is called without a
     * cast.
     */
    private val sessionApiService = apiService
    private var cache = context.getCache(ServiceSearch::class.java)
    private var mapper = ServiceSearchMapper()

    // Create fetch request
    private fun buildRequest(args: Args?): CareProviderSearchRequest {
        // The location name comes from the cached form state and falls back to "" when none is
        // cached. The other request fields come from args and are all null when args is null.
        val bookingFormState = cacheContext.get(BookingFormState::class.java)
        val locationName = bookingFormState?.locationName ?: ""
        val centre = args?.geoLocation
        val postcode = args?.postCode
        // The request takes a Float radius, so for example 2.5 becomes 2.5f and any precision
        // beyond Float is lost.
        val radius = args?.radius?.toFloat()
        val radiusUnit = args?.radiusUnit

        return CareProviderSearchRequest(locationName, centre, postcode,
            radius, radiusUnit, includeNonbookable = true, referralId = "", canShowProductAffiliates = true)
    }

    // Returns the location name when the search was made by post code
    private fun getPostCodeOf(h: ServiceSearch): String? {
        return if (isPostCodeSearch(h)) h.locationName else null
    }

    // Checks type of location search
    private fun isPostCodeSearch(h: ServiceSearch): Boolean {
        return (h.locationSearchType == LocationSearchType.CUSTOM_HOME_POST_CODE
                || h.locationSearchType == LocationSearchType.CUSTOM_POST_CODE
                || h.locationSearchType == LocationSearchType.CUSTOM_PHARMACY_POST_CODE
                || h.locationSearchType == DEFAULT_POSTCODE)

    }

    // Determine the location search type
    private fun resolveSearchType(args: Args?, h: ServiceSearch): LocationSearchType? {
        // A user search with a radius overrides the server's type. Args(radius = 5.0, isUserSearch
        // = true) gives CUSTOM_GEOLOCATION, while isUserSearch = false or radius = null keeps
        // h.locationSearchType.
        return if (args?.radius != null && args.isUserSearch) {
            CUSTOM_GEOLOCATION
        } else {
            h.locationSearchType
        }
    }

    // Picks the post code or the geolocation as search query, by the search type
    private fun resolveRadiusUnit(args: Args?): String? {
        // CUSTOM_PHARMACY_POST_CODE, DEFAULT_POSTCODE, any other type and null args all give null,
        // even though isPostCodeSearch counts those two types as post code searches.
        return when (args?.searchType) {
            BookingViewState.LocationSearchType.CUSTOM_HOME_POST_CODE,
            BookingViewState.LocationSearchType.CUSTOM_POST_CODE -> args?.postCode
            BookingViewState.LocationSearchType.GEOLOCATION,
            BookingViewState.LocationSearchType.CUSTOM_GEOLOCATION -> args?.geoLocation
            else -> null
        }
    }


    // Save the query values
    private fun saveSearchArgs(args: Args?) {
        val viewState = cacheContext.get(BookingViewState::class.java)
        // With no cached view state nothing is written. With null args, searchQuery and radius are
        // both set to null.
        viewState?.let { state ->
            state.searchQuery = resolveRadiusUnit(args)
            state.radius = args?.radius
            cacheContext.save(state)
        }
    }

    fun getContext(): CacheManager {
        return cacheContext
    }

    // Fetch from the server.
    private fun fetchProviders(args: Args?): Observable<ServiceSearch> {
        return sessionApiService
            .getServiceCareProviders(buildRequest(args))
            .map { response ->
                mapper.map(response)
            }
            .flatMap { searchResult ->
                val bookingViewState = getContext().get(BookingViewState::class.java)

                // Written onto the result before it is cached, so a later cached hit returns the
                // resolved type.
                searchResult.locationSearchType = resolveSearchType(args, searchResult)
                // With no cached view state, nothing is saved to it.
                if (bookingViewState != null) {
                bookingViewState.locationSearchType = searchResult.locationSearchType

                // Save the location name(Coordinates)
                val coordinate = searchResult.location
                // Stored as "latitude|longitude". A null location gives "null|null", because
                // string templates print null.
                bookingViewState.locationName = "${coordinate?.latitude}|${coordinate?.longitude}"

                // Save the post code
                bookingViewState.customPostcode = getPostCodeOf(searchResult)

                // Stores the result's distance in its string form.
                bookingViewState.pharmacyPostcode = searchResult.distance.toString()

                // Save the location name
                bookingViewState.postcode = searchResult.locationName

                // True only for the four post code search types checked in isPostCodeSearch.
                bookingViewState.showMap = isPostCodeSearch(searchResult)
                bookingViewState.mapReady = searchResult.service.isHasOnlineProvider

                // Update selectedOption
                bookingViewState.selectedOption = searchResult.service.locationSearchedType

                getContext().save(bookingViewState)
                }

                Observable.just(searchResult)
            }
            .map { searchResult ->
                cache.clear(false)
                // Clearing first leaves this result as the only cached ServiceSearch.
                cache.add(searchResult)

                searchResult
            }
    }

    override fun buildUseCase(args: Args?): Observable<ServiceSearch>  {
        // Runs before the cache check, so the query and radius are saved even when no request is
        // made.
        saveSearchArgs(args)
        val cachedSearchResult = cacheContext.get(ServiceSearch::class.java)
        return if(cachedSearchResult == null) {
            fetchProviders(args)
        }else{
            Observable.just(cachedSearchResult)
        }
    }
}
