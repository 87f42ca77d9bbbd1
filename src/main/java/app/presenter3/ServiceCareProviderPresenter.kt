/*
 * Drives a care-provider search screen: it builds search arguments from deep-link parameters, a
 * saved search or the caller's input, runs the provider-list use case alongside the user's account
 * settings, and pushes the results to the view. Every Rx subscription is added to the inherited
 * disposables, is scheduled through RxSchedulers, and sends failures to handleError,
 * AnalyticsTracker.reportError or both. loadProviders stores the deep-linked provider id in
 * deepLinkCareProviderId, and onProviderSelected reads it when results arrive to preselect that
 * provider. After a list arrives, the selected service may be saved, and the telephone flag is set
 * from whether any providers were found. The remaining handlers save map camera state and the
 * chosen provider, log a selection event, and refresh location and dictionary state.
 */
package app.presenter3

import analytics2.AnalyticsTracker
import app.api.model.Coordinate
import app.appointment.AppointmentFlowArgs
import app.appointment.BookingService
import app.appointment.CareProviderModel
import app.appointment.CareProviderServiceModel
import app.appointment.ItemCollection
import app.appointment.LocationSearchType as SearchLocationType
import app.articles.StringUtils
import app.articles.UseCasesWrapper
import app.booking.CachedRecordLoader
import app.booking.CareProviderSearch
import app.booking.GetBookingEntity
import app.booking.GlobalSettingsHolder
import app.booking.SaveBookingDetails
import app.booking.SecureFlagReader
import app.booking.SetSearchFlag
import app.booking.StatusReader
import app.booking.StatusRecordSetter
import app.booking.UpdateServiceSelection
import app.booking.mvp.LocationPresenter
import app.booking2.RecordSectionFragment
import app.config.UserAccount
import app.dictionary.GeneralDictionaryRepository
import app.http2.ApiException
import app.mappers.AddressMapper
import app.mappers.PageMapper
import app.mappers.ServiceMapper
import app.model4.BookingViewState
import app.model4.ToggleLabel
import app.rx.RxSchedulers
import app.search.SavedSearch
import app.settings2.CommunicationPreferencesUseCase
import app.settings2.DefaultSettingsUseCase
import com.google.android.gms.maps.model.LatLng
import io.reactivex.rxjava3.core.Observable
import java.net.HttpURLConnection

class ServiceCareProviderPresenter(
    useCasesWrapper: UseCasesWrapper,
    repoWrapper: GlobalSettingsHolder
) : LocationPresenter() {

    private val userDetailsService = useCasesWrapper.userSessionApiService

    private val bookingDetailsService = useCasesWrapper.authorizationUseCase

    private val localRepository = useCasesWrapper.cacheContext

    /**
     * Every use case from here down shares the session API service and cache context, except
     * globalSettingsUseCase, which takes the whole wrapper and the global settings repo, and
     * getDeepLinkInfoUseCaseLauncher, which uses the authorization use case.
     */
    private val getCareProviderListUseCase: CareProviderSearch = CareProviderSearch(userDetailsService, localRepository)

    private val updateServiceDetailsUseCase: StatusRecordSetter = StatusRecordSetter(userDetailsService, localRepository)

    private val setLabelsUseCase: SaveBookingDetails = SaveBookingDetails(userDetailsService, localRepository)

    private val fetchLocationDetailsUseCase: SecureFlagReader = SecureFlagReader(userDetailsService, localRepository)

    private val getCareProviderUseCase: CachedRecordLoader = CachedRecordLoader(userDetailsService, localRepository)

    private val updateCareProviderServiceUseCase: StatusReader = StatusReader(userDetailsService, localRepository)

    private val useTelephoneUseCase: SetSearchFlag = SetSearchFlag(userDetailsService, localRepository)

    private val updateDefaultServiceUseCase: UpdateServiceSelection =
        UpdateServiceSelection(userDetailsService, localRepository)

    private val localContentUseCase: RecordSectionFragment = RecordSectionFragment(useCasesWrapper.userSessionApiService, localRepository)

    private val globalSettingsUseCase: DefaultSettingsUseCase = DefaultSettingsUseCase(useCasesWrapper, repoWrapper.globalSettingsRepo)

    private val userSettingsUseCase: CommunicationPreferencesUseCase = CommunicationPreferencesUseCase(
        userDetailsService, localRepository
    )

    private val getDeepLinkInfoUseCaseLauncher: GeneralDictionaryRepository =
        GeneralDictionaryRepository(bookingDetailsService, localRepository)

    /**
     * Turns each raw search result into the CareProviderModel consumed by onProviderSelected.
     */
    private val careProviderMapper = PageMapper(false)

    /**
     * Used only in reverse, to turn the chosen BookingService back into the form that
     * setLabelsUseCase saves.
     */
    private val getDeepLinkMapper = ServiceMapper()

    /**
     * Maps the loaded general dictionaries into the ItemCollection shown by refreshLocation.
     */
    private val deepLinkMapper = AddressMapper()

    /**
     * Starts as an empty string, which StringUtils.hasText treats as no deep link, and is
     * overwritten, possibly with null, on every loadProviders call.
     */
    private var deepLinkCareProviderId: String? = ""

    /**
     * Passed as the source tag to every AnalyticsTracker.reportError call in this class.
     */
    private val tag = "ServiceCareProviderPresenter"

    /**
     * Feeds showMap, whose slot count becomes the map zoom value.
     */
    private val bookingEntityUseCase: GetBookingEntity = GetBookingEntity(userDetailsService, localRepository)

    override fun loadProviders(
        deepLinkParams: AppointmentFlowArgs?,
        distance: Double?,
        locationName: String?
    ) {

        try {

            // Set before anything can throw, so a deep link that fails below still leaves its
            // provider id stored.
            deepLinkCareProviderId = deepLinkParams?.parameters?.get("careproviderid")
            // If deepLinkParams or its parameters map is null, the !! throws, and the catch block
            // below runs a default search instead.
            val term = if (deepLinkParams?.parameters?.containsKey("term")!!) deepLinkParams.parameters?.get("term") else ""

            // searchType is left null, so determineDefaultSearchType picks it: for example, term
            // "flu" with a distance but GPS off gives CUSTOM_POST_CODE, and an empty term gives
            // NONE.
            val arg = CareProviderSearchArgs(
                serviceName = term,
                distance = distance,
                locationText = locationName,
                updateSelectedService = true
            )

            onProviderSelected(arg)
        } catch (e: Exception) {
            AnalyticsTracker.reportError(e, tag, "getDeepLinkInfoAndLoadProviderList")

            // All defaults, so updateSelectedService is false, the stored deep-link id is never
            // consulted, and the search type resolves to NONE.
            val arg = CareProviderSearchArgs()

            onProviderSelected(arg)
        }
    }

    override fun showMap() {
        // Converts the entity's integer slot count to a double for the view's zoom.
        disposables.add(
            bookingEntityUseCase.execute(null)
                .compose(RxSchedulers.single())
                .subscribe(
                    { p -> view.showZoom(p.slotCount.toDouble()) },
                    { handleError(it) }
                )
        )
    }

    override fun hideMap() {
        disposables.add(
            fetchLocationDetailsUseCase.execute(null)
                .compose(RxSchedulers.forSingle())
                .subscribe(
                    { applied ->
                        if (applied) {
                            // Progress is hidden only when the use case reports true; a false
                            // result leaves the view unchanged.
                            view?.hideProgress()
                        }
                    },
                    {
                        handleError(it)

                        AnalyticsTracker.reportError(it, tag, "getLocationPermissionFromUser")
                    }
                )
        )
    }

    override fun refreshLocation() {
        // zipWith emits one pair per status value and dictionary result; the dictionaries load
        // only after global settings return, because the promo-cards flag decides what is loaded.
        disposables.add(
            updateCareProviderServiceUseCase.execute(null).zipWith(
                globalSettingsUseCase.execute(null).flatMap {
                    getDeepLinkInfoUseCaseLauncher.loadGeneralDictionaries(it.isPromoCardsEnabled).map { localDialog -> deepLinkMapper.map(localDialog) }
                },
                { editEvent: ToggleLabel, generalDictionariesModel: ItemCollection ->
                    Pair(editEvent, generalDictionariesModel)
                }
            )
                .compose(RxSchedulers.single())
                .subscribe({ (d, dict) ->
                    view?.showProviderDetails(dict)
                    // Enabled with a blank label shows the empty state, enabled with a label shows
                    // the location error, and disabled shows no locations.
                    if (d.isEnabled) {
                        val location = d.label
                        if (location.isNullOrEmpty()) {
                            view?.showEmptyLocations()
                        } else {
                            view?.showLocationError()
                        }
                    } else {
                        view?.showNoLocations()
                    }
                }, {
                    handleError(it)

                    AnalyticsTracker.reportError(it, tag, "init")
                })
        )
    }

    override fun onProviderSelected(arg: CareProviderSearchArgs) {
        // Loading is hidden on failure here, or later through stopLocationLoading once the
        // telephone update after a successful search completes.
        view?.showLoading()

        val serviceName = arg.serviceName
        // Captured and changed inside the success lambda, and stays null unless a deep-linked id
        // matches a result.
        var currentCareProvider: BookingService? = null
        // combineLatest waits until both sources have emitted, then emits again each time either
        // one does, so the view may be redrawn several times; each emission copies user settings
        // onto the model.
        disposables.add(
            Observable.combineLatest(
                getCareProviderListUseCase.execute(
                    CareProviderSearch.Args(
                        arg.serviceId,
                        serviceName,
                        arg.distance,
                        arg.locationText,
                        arg.searchType
                            ?: determineDefaultSearchType(arg),
                        arg.gpsEnabled
                    )
                )
                    .map { service -> careProviderMapper.map(service) },
                userSettingsUseCase.getUserEntity(null),
                { careProviderModel: CareProviderModel, userEntity: UserAccount ->
                    setIsEnableEventLogForExternalProvider(careProviderModel, userEntity)
                }
            )
                .compose(RxSchedulers.single())
                .subscribe(
                    { serviceDetails ->
                        if (arg.updateSelectedService) {
                            // Fired as its own subscription and not awaited, so the list is shown
                            // whether or not saving the service succeeds.
                            updateSelectedService(serviceDetails.careProviderServiceModel)
                            val careProviderId = deepLinkCareProviderId
                            // An empty or null stored id skips the lookup, so currentCareProvider
                            // stays null.
                            if (StringUtils.hasText(careProviderId)) {
                                if (!serviceDetails.serviceCareProviders.isNullOrEmpty()) {
                                    currentCareProvider = selectCareProviderFromList(
                                        serviceDetails,
                                        careProviderId
                                    )
                                }
                            }
                        }
                        // getTransformedName swaps in fixed labels for GPS and map-area searches.
                        view?.showLocationList(getTransformedName(serviceDetails), serviceDetails.locationSearchedType)
                        view?.showProviderLocation(
                            serviceDetails, arg.gpsEnabled, currentCareProvider
                        )
                        // A non-empty result turns the telephone flag on, and an empty or null
                        // list turns it off; that call shows and then hides loading again.
                        updateCareProviderTelephone(!serviceDetails.serviceCareProviders.isNullOrEmpty())
                    },
                    {
                        view?.hideLoading()
                        AnalyticsTracker.reportError(it, tag, "loadCareProviderList")
                        // An HTTP 400 from the API closes the location picker instead of going
                        // through the generic error handling; loading is already hidden in both
                        // branches.
                        if (it is ApiException && it.response?.code() == HttpURLConnection.HTTP_BAD_REQUEST) {
                            view.hideLocationPicker()
                        } else {
                            handleError(it)
                        }
                    }
                )
        )
    }

    // Picks the deep-linked care provider, falling back to the affiliate list
    private fun selectCareProviderFromList(
        serviceDetails: CareProviderModel,
        careProviderId: String?
    ): BookingService? {
        // Matches on referenceNumber, so a null careProviderId matches only providers with a null
        // reference number.
        var cps = serviceDetails.serviceCareProviders.orEmpty().filter { careProvider ->
            careProvider.referenceNumber == careProviderId
        }

        // The affiliate list is searched only when no main-list provider matches; a null affiliate
        // list yields an empty result.
        if (cps.isEmpty()) {
            cps = serviceDetails.productAffiliateList?.filter { careProvider ->
                careProvider.referenceNumber == careProviderId
            } ?: emptyList()
        }
        // With duplicates, the first match wins; for example, two providers with reference "A1"
        // return the earlier one, and no match returns null.
        return if (cps.isNotEmpty()) cps[0] else null
    }

    /**
     * Restores an active saved search with a non-blank term; otherwise it repeats the caller's
     * location, GPS and search-type arguments with no service name.
     */
    override fun onProviderDeselected(arg: CareProviderSearchArgs) {
        disposables.add(
            localContentUseCase.loadSavedSearch(null)
                .compose(RxSchedulers.single())
                .subscribe(
                    { savedSearch ->
                        if (savedSearch != null && savedSearch !is SavedSearch.Empty && savedSearch.isActive &&
                            StringUtils.hasText(savedSearch.term)
                        ) {
                            // Only term, distance and location are passed, so the type is derived:
                            // the distance is non-null and GPS is false, and the term has text,
                            // which gives CUSTOM_POST_CODE.
                            onProviderSelected(
                                CareProviderSearchArgs(
                                    serviceName = savedSearch.term,
                                    distance = savedSearch.distance.toDouble(),
                                    locationText = savedSearch.locationName
                                )
                            )
                            // Called right after the search is started, not after its results
                            // arrive, so the distance controls update at once.
                            view.showDistance(savedSearch.distance.toDouble(), savedSearch.locationName)
                        } else {
                            onProviderSelected(
                                CareProviderSearchArgs(
                                    distance = arg.distance,
                                    locationText = arg.locationText,
                                    gpsEnabled = arg.gpsEnabled,
                                    searchType = arg.searchType
                                )
                            )
                        }
                    },
                    {
                        AnalyticsTracker.reportError(it, tag, "loadDefaultCareProviderList")
                        // A failed saved-search load falls back to the same search as the
                        // no-saved-search branch.
                        onProviderSelected(
                            CareProviderSearchArgs(
                                distance = arg.distance,
                                locationText = arg.locationText,
                                gpsEnabled = arg.gpsEnabled,
                                searchType = arg.searchType
                            )
                        )
                    }
                )
        )
    }

    /**
     * Only sends a SELECT_CARE_PROVIDER analytics event built from the stored booking details;
     * nothing on screen changes.
     */
    override fun onAddressSelected(careProvider: BookingService) {
        disposables.add(
            getCareProviderUseCase.execute(null).compose(RxSchedulers.single()).subscribe(
                { serviceDetails ->
                    val values = HashMap<AnalyticsTracker.EventParameter, String?>()
                    // Kotlin's toString on a null value gives the text "null", so a missing
                    // selected option is logged as that string.
                    values[AnalyticsTracker.EventParameter.SERVICE_ID] = serviceDetails.selectedOption?.serviceId.toString()
                    values[AnalyticsTracker.EventParameter.CARE_PROVIDER_ID] = careProvider.referenceNumber.toString()
                    values[AnalyticsTracker.EventParameter.AUTO_SEARCHED_LOCATION] = serviceDetails.locationSearchType?.value
                    values[AnalyticsTracker.EventParameter.GEO_LOCATION_SEARCHED] = serviceDetails.locationName ?: ""
                    // The postcode parameter is added only for custom-postcode searches; for other
                    // types the key is absent, not empty.
                    if (serviceDetails.locationSearchType == BookingViewState.LocationSearchType.CUSTOM_POST_CODE) {
                        values[AnalyticsTracker.EventParameter.POSTCODE_SEARCHED] = serviceDetails.postcode ?: ""
                    }
                    values[AnalyticsTracker.EventParameter.TYPE_OF_PHARMACY] = careProvider.source?.type
                    AnalyticsTracker.trackEventWithParams(
                        AnalyticsTracker.EventCategory.SELECT_CARE_PROVIDER,
                        AnalyticsTracker.EventName.SELECT_CARE_PROVIDER,
                        values
                    )
                },
                {
                    handleError(it)

                    AnalyticsTracker.reportError(it, tag, "sendSelectCareProviderTelemetryEvent")
                }
            )
        )
    }

    /**
     * Saves the interaction flag with the camera position; a null position becomes a Coordinate
     * with null latitude and longitude.
     */
    override fun onMapCameraChanged(isUserInteracting: Boolean, position: LatLng?) {
        disposables.add(
            updateServiceDetailsUseCase.execute(
                StatusRecordSetter.Args(
                    isUserInteracting,
                    Coordinate(position?.latitude, position?.longitude)
                )
            )
                .compose(RxSchedulers.forCompletable())
                .subscribe(
                    { dismissProgress(isUserInteracting, position) },
                    {
                        handleError(it)

                        AnalyticsTracker.reportError(it, tag, "updateDeviceGPSStatus")
                    }
                )
        )
    }

    override fun onSearchResult(careProvider: BookingService?) {
        view?.showLoading()
        // A null provider is still reverse-mapped and saved; loading is hidden only after the save
        // succeeds.
        disposables.add(
            setLabelsUseCase.execute(getDeepLinkMapper.reverse(careProvider))
                .compose(RxSchedulers.forCompletable())
                .subscribe(
                    { stopLocationLoading() },
                    {
                        handleError(it)

                        AnalyticsTracker.reportError(it, tag, "updateSelectedCareProvider")
                    }
                )
        )
    }

    /**
     * Null model fields become empty strings and false, so a missing service still saves a
     * selection record.
     */
    private fun updateSelectedService(careProvider: CareProviderServiceModel?) {
        disposables.add(
            updateDefaultServiceUseCase.execute(
                UpdateServiceSelection.ServiceSelection(
                    careProvider?.description ?: "",
                    careProvider?.displayName ?: "",
                    careProvider?.isPreferred ?: false,
                    0
                )
            )
                .compose(RxSchedulers.forCompletable())
                .subscribe(
                    {},
                    {
                        AnalyticsTracker.reportError(it, tag, "updateSelectedService")

                        handleError(it)
                    }
                )
        )
    }

    /**
     * Shows loading again, even if onProviderSelected already showed it, and hides it only when
     * the flag update succeeds.
     */
    private fun updateCareProviderTelephone(isEnabled: Boolean) {
        view?.showLoading()
        disposables.add(
            useTelephoneUseCase.execute(isEnabled)
                .compose(RxSchedulers.forCompletable())
                .subscribe(
                    {
                        stopLocationLoading()
                    },
                    { e ->
                        handleError(e)
                        AnalyticsTracker.reportError(e, tag, "updateTelephoneStatus")
                    }
                )
        )
    }

    private fun stopLocationLoading() {
        view?.hideLoading()
    }

    /**
     * Changes the given model in place and returns that same instance: isOverbooked goes into
     * isEnableEventLogForExternalProvider, and isInterpreterRequired into
     * isEnableExtendedCareProvidersSearch. Both are left unchanged when the settings are null.
     */
    private fun setIsEnableEventLogForExternalProvider(locationInitState: CareProviderModel, userEntity: UserAccount): CareProviderModel {
        if (userEntity.getSettings() != null) {
            locationInitState.isEnableEventLogForExternalProvider = userEntity.getSettings().isOverbooked()
            locationInitState.isEnableExtendedCareProvidersSearch = userEntity.getSettings().isInterpreterRequired()
        }
        return locationInitState
    }

    /**
     * Moves the map to the camera position only when isUserInteracting is true; a null position is
     * passed through unchanged.
     */
    private fun dismissProgress(isUserInteracting: Boolean, position: LatLng?) {
        if (isUserInteracting) {
            view?.moveMapTo(position)
        }
    }

    /**
     * The first rule that holds wins: distance plus GPS gives CUSTOM_GEOLOCATION even when a
     * service id is set; for example, serviceId "12" with GPS off gives GEOLOCATION.
     */
    private fun determineDefaultSearchType(arg: CareProviderSearchArgs): BookingViewState.LocationSearchType = when {
        arg.distance != null && arg.gpsEnabled -> BookingViewState.LocationSearchType.CUSTOM_GEOLOCATION
        !arg.serviceId.isNullOrEmpty() -> BookingViewState.LocationSearchType.GEOLOCATION
        !arg.serviceName.isNullOrEmpty() -> BookingViewState.LocationSearchType.CUSTOM_POST_CODE
        else -> BookingViewState.LocationSearchType.NONE
    }

    /**
     * Device and map-area searches show fixed English labels; every other type shows the searched
     * text, which may be null.
     */
    private fun getTransformedName(careProviderModel: CareProviderModel): String? = when (careProviderModel.locationSearchedType) {
        SearchLocationType.GEOLOCATION -> "Current location"
        SearchLocationType.CUSTOM_GEO_LOCATION -> "Selected map area"
        else -> careProviderModel.locationSearched
    }

    /**
     * A plain class, not a data class, so it has no copy or value equality; every field defaults
     * to null or false.
     */
    class CareProviderSearchArgs(
        val serviceId: String? = null,
        val serviceName: String? = null,
        val distance: Double? = null,
        val locationText: String? = null,
        val gpsEnabled: Boolean = false,
        val updateSelectedService: Boolean = false,
        val searchType: BookingViewState.LocationSearchType? = null
    )
}
