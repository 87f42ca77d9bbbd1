/*
 * Holds the result of a care provider search: the providers found, where and how far the search
 * looked, and flags that steer how results are shown.
 */
package app.appointment

/**
 * As a data class, equals, hashCode and copy cover every constructor property, including the
 * mutable search fields. Both provider lists default to empty but may also be null.
 */
data class CareProviderModel(
        val serviceCareProviders: List<BookingService>? = emptyList(),
        val productAffiliateList: List<BookingService>? = emptyList(),
        var locationSearchedType: LocationSearchType?,
        var locationSearched: String?,
        val locationCoordinates: LocationCoordinates,
        var radiusSearched: Float?,
        val careProviderServiceModel: CareProviderServiceModel?,
        val hasOnlineProvider: Boolean? = false,
        val isInvalidPostCode: Boolean,
        val showProductAffiliatesAfterServiceProviders: Boolean? = false,
        /*
        * Whether extended care providers search is enabled,
        * by default its false
        */
        var isEnableExtendedCareProvidersSearch : Boolean = false,
        var isEnableEventLogForExternalProvider : Boolean? = false,
        var searchedRadius: String = ""
)
