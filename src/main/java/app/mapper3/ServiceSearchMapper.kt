/*
 * Converts a service search response into the app's search model. Care providers and the searched
 * service go through held mappers, the location type string is decoded against PostcodeType, and
 * the postcode error string is compared with one fixed code. A null response gives location type
 * NONE, both boolean flags false, and the other directly copied fields null.
 */
package app.mapper3

import app.api.model.ServiceSearchResponse
import app.model4.BookingViewState.LocationSearchType
import app.model4.ServiceSearch

class ServiceSearchMapper : Mapper<ServiceSearchResponse, ServiceSearch>() {

    private val addressMapper = ServiceProviderMapper()
    private val geoMapper = ClinicMapper()

    /**
     * Holds the exact strings that the response's location type is compared with; each constant's
     * value equals its own name.
     */
    enum class PostcodeType(val value: String) {
        GeoLocation("GeoLocation"),
        HomePostcode("HomePostcode"),
        PracticePostCode("PracticePostCode"),
        CustomPostCode("CustomPostCode"),
        CustomGeoLocation("CustomGeoLocation"),
        DefaultConfigPostCode("DefaultConfigPostCode")
    }

    override fun map(serviceSearchResponse: ServiceSearchResponse?) =
        ServiceSearch(
            providers = serviceSearchResponse?.serviceCareProviders?.let { addressMapper.mapAll(it) },
            locationSearchType = serviceSearchResponse?.locationSearchedType.toLocationType(),
            locationSearched = serviceSearchResponse?.locationSearched,
            locationCoordinates = serviceSearchResponse?.locationCoordinates,
            radiusSearched = serviceSearchResponse?.radiusSearched,
            service = geoMapper.map(serviceSearchResponse?.service),
            hasOnlineProvider = serviceSearchResponse?.hasOnlineProvider,
            isInvalidPostcode = serviceSearchResponse?.errors?.postcode.orEmpty().isInvalidPostcode(),
            showProService = serviceSearchResponse?.isShowProductAffiliatesAfterServiceProviders == true
        )

    override fun reverse(serviceSearch: ServiceSearch?): ServiceSearchResponse? = null

    /**
     * Matching is case-sensitive. For example, "HomePostcode" gives CUSTOM_HOME_POST_CODE, while
     * null or an unlisted string such as "homepostcode" gives NONE.
     */
    private fun String?.toLocationType(): LocationSearchType = when (this) {
        PostcodeType.GeoLocation.value -> LocationSearchType.GEOLOCATION
        PostcodeType.CustomGeoLocation.value -> LocationSearchType.CUSTOM_GEOLOCATION
        PostcodeType.CustomPostCode.value -> LocationSearchType.CUSTOM_POST_CODE
        PostcodeType.HomePostcode.value -> LocationSearchType.CUSTOM_HOME_POST_CODE
        PostcodeType.PracticePostCode.value -> LocationSearchType.CUSTOM_PHARMACY_POST_CODE
        PostcodeType.DefaultConfigPostCode.value -> LocationSearchType.DEFAULT_POSTCODE
        else -> LocationSearchType.NONE
    }

    /**
     * Uses an exact, case-sensitive comparison; the empty string produced from a missing error
     * gives false.
     */
    private fun String.isInvalidPostcode() = this == "invalidpostcode"
}
