package app.model4

import app.model5.MessageModel

/**
 * State of the care booking flow's screens, cached in CacheManager: the flow's steps, where the
 * provider search was made and what the search found.
 */
class BookingViewState(val steps: MutableList<BookingStep>) {

    /**
     * true when the search found online providers, so the flow shows the provider selection
     * screens instead of the care provider map.
     */
    var mapReady: Boolean = false

    /**
     * The description of the service the providers were searched for.
     */
    var selectedOption: RenriZaServiceDescriptionEntity? = null

    /**
     * Checked when the availability must be loaded again from the server.
     */
    var loadState: ToggleLabel = ToggleLabel(true, null)

    var hasBack: Boolean = false
    var searchQuery: String? = null
    var radius: Double? = null
    var locationSearchType: LocationSearchType? = null
    var locationName: String? = null
    var customPostcode: String? = null
    var pharmacyPostcode: String? = null
    var postcode: String? = null
    var address: String? = null
    var showMap: Boolean = false
    var selectedLocation: MessageModel? = null

    /** The GP and services tabs are both shown (SetBiometricLoginUseCase). */
    var loading: Boolean = false

    /** The last service the user marked from the catalogue search was not selectable (SetBooleanFlagUseCase). */
    var isHidden: Boolean = false

    fun add(step: BookingStep) {
        steps.add(step)
    }

    /**
     * The location a provider search was made by; value is the server's locationSearchedType.
     */
    enum class LocationSearchType(val value: String) {
        GEOLOCATION("GeoLocation"),
        CUSTOM_GEOLOCATION("CustomGeoLocation"),
        CUSTOM_POST_CODE("CustomPostCode"),
        CUSTOM_HOME_POST_CODE("HomePostcode"),
        CUSTOM_PHARMACY_POST_CODE("PracticePostCode"),
        DEFAULT_POSTCODE("DefaultConfigPostCode"),
        NONE("None")
    }

    enum class BookingStepType {
        SERVICES,
        SELECT_A_LOCATION,
        SELECT_A_PROVIDER,
        CAREPROVIDER_DETAIL,
        BOOKING_SUMMARY
    }

    /**
     * One step of the flow and its position in it.
     */
    class BookingStep(val stepType: BookingStepType, val index: Int)
}
