package app.model4

import app.api.model.Coordinate

/**
 * The result of a care provider search: the providers found, where the search was made and the
 * searched service.
 */
class ServiceSearch(
    val providers: List<ProviderService>?,
    var locationSearchType: BookingViewState.LocationSearchType?,
    val locationSearched: String?,
    val locationCoordinates: Coordinate?,
    val radiusSearched: Float?,
    val service: ServiceInfo,
    val hasOnlineProvider: Boolean?,
    val isInvalidPostcode: Boolean,
    val showProService: Boolean
) {
    val services: List<ProviderService>?
        get() = providers

    val locationName: String?
        get() = locationSearched

    val location: Coordinate?
        get() = locationCoordinates

    val distance: Float?
        get() = radiusSearched

    val available: Boolean?
        get() = hasOnlineProvider

    /**
     * CareProviderModel.isInvalidPostCode: the searched postcode was not recognised.
     */
    val isNearby: Boolean
        get() = isInvalidPostcode

    /**
     * CareProviderModel.showProductAffiliatesAfterServiceProviders.
     */
    val isRemote: Boolean
        get() = showProService

    /**
     * The first provider found, or null when the search found none.
     */
    val providerId: String?
        get() = providers?.firstOrNull()?.careProviderId

    val hasMultipleProviders: Boolean
        get() = (providers?.size ?: 0) > 1
}
