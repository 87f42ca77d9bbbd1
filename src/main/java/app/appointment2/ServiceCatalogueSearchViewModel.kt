/*
 * Backs a service search screen with one LiveData per request, each filled by an Rx chain that a
 * public method starts and adds to the inherited disposables. Every use case is built once from
 * the wrapper's two API services and its shared cache. Most load methods publish a loading state
 * first, then pass the result or error to the base class helpers. updateServiceSettings chains a
 * second flag write after its update completes. Plain lists and radius fields hold screen data
 * alongside the observable states.
 */
package app.appointment2

import androidx.lifecycle.MutableLiveData
import app.appointment.AppointmentTypeSelection
import app.appointment.AvailableServices
import app.appointment.BookingSlot
import app.appointment.CareCategoryModel
import app.appointment.ItemCollection
import app.articles.StringUtils
import app.articles.UseCasesWrapper
import app.booking.CategoriesLoader
import app.booking.GetBookingEntity
import app.booking.GlobalSettingsHolder
import app.booking.SecureFlagReader
import app.booking.SetBooleanFlagUseCase
import app.booking.UpdateServiceSelection
import app.booking2.ServiceSearchUseCase
import app.settings2.DefaultSettingsUseCase
import app.dictionary.GeneralDictionaryRepository
import app.mappers.AddressMapper
import app.mappers.ProviderListMapper
import app.mappers.TagsMapper
import app.repo.CacheManager
import app.resource.BaseViewModel2
import app.resource.Resource
import app.rx.RxSchedulers
import analytics2.AnalyticsTracker
import com.rennevo.network.AuthorizationApiService
import com.rennevo.network.UserSessionApiService

class ServiceCatalogueSearchViewModel(
    useCasesWrapper: UseCasesWrapper,
    repoWrapper: GlobalSettingsHolder
) : BaseViewModel2() {


    /**
     * The services and cache are taken from the wrapper once, and the same cacheContext instance
     * is passed to every use case below.
     */
    private val authorizationService: AuthorizationApiService = useCasesWrapper.authorizationUseCase
    private val userSessionService: UserSessionApiService = useCasesWrapper.userSessionApiService
    private val cacheContext: CacheManager = useCasesWrapper.cacheContext

    /**
     * Unlike the other loaders, this one is given authorizationService instead of
     * userSessionService.
     */
    private val serviceSearchHelper = GeneralDictionaryRepository(authorizationService, cacheContext)
    private val availabilityChecker = SecureFlagReader(userSessionService, cacheContext)
    private val serviceEntityLoader = CategoriesLoader(userSessionService, cacheContext)
    private val appointmentBookingLoader = GetBookingEntity(userSessionService, cacheContext)
    private val serviceUpdater = UpdateServiceSelection(userSessionService, cacheContext)
    private val favouriteUpdater = SetBooleanFlagUseCase(userSessionService, cacheContext)
    private val serviceSearcher = ServiceSearchUseCase(userSessionService, cacheContext)
    /**
     * Receives the whole wrapper plus the settings repository from repoWrapper, not the services
     * used above.
     */
    private val locationLoader = DefaultSettingsUseCase(useCasesWrapper, repoWrapper.globalSettingsRepo)

    private val entityMapper = ProviderListMapper()
    private val searchResultMapper = AddressMapper()
    private val serviceMapper = TagsMapper()

    /**
     * Each request has its own state holder, so one request's loading or error never overwrites
     * another's result.
     */
    val serviceSearchResult = MutableLiveData<Resource<ItemCollection>>()
    val bookingCheckState = MutableLiveData<Resource<Boolean>>()
    val serviceListState = MutableLiveData<Resource<CareCategoryModel>>()
    val searchState = MutableLiveData<Resource<AvailableServices>>()
    val updateFavouriteState = MutableLiveData<Resource<Boolean>>()
    /**
     * These are plain lists, not LiveData, so changes to them notify no observer.
     */
    val favouriteServices = mutableListOf<BookingSlot>()
    val serviceList = mutableListOf<BookingSlot>()
    val locationList = mutableListOf<AppointmentTypeSelection>()
    val cachedLocations = mutableListOf<AppointmentTypeSelection>()
    val selectedServiceList = mutableListOf<BookingSlot>()
    /** What the user typed in the service field; the screen filters both lists by it. */
    val searchQuery = MutableLiveData<String>()
    var radiusValue = ""
    var radiusUnit = ""
    /**
     * With radiusValue "5" and radiusUnit "km", this gives "5 km". With an empty unit it gives "",
     * even if a value is set. With an empty value and unit "km", it gives " km".
     */
    val radiusDisplay get() = if (StringUtils.hasText(radiusUnit)) "$radiusValue $radiusUnit" else ""
    private val logTag = "ServiceCatalogueSearchViewModel"

    fun updateSearchQuery(query: String) {
        searchQuery.value = query
    }

    fun clearSearch() {
        searchQuery.value = ""
    }

    /**
     * Publishes no loading or success state. The only visible effect is on radiusValue. Failures
     * go to handleError and are reported under the "getDefaultLocationSearchRadius" label.
     */
    fun loadBookingCount() {
        disposables.add(
            appointmentBookingLoader.run( null)
                .compose(RxSchedulers.observableTransformer())
                .subscribe(
                    { data ->
                        val count = data.slotCount
                        // A count of zero or below leaves radiusValue unchanged, so it keeps its
                        // earlier text, which starts as "".
                        if (count > 0) {
                            radiusValue = count.toString()
                        }
                    },
                    { throwable ->
                        handleError(throwable)
                        AnalyticsTracker.reportError(throwable,logTag, "getDefaultLocationSearchRadius")
                    }
                )
        )
    }

    /**
     * The settings result is fetched first, because its isPromoCardsEnabled value is the argument
     * to the dictionary load. flatMap means the dictionary request starts only after settings
     * emit.
     */
    fun loadServiceSearch() {
        showLoading(serviceSearchResult)
        disposables.add(
            locationLoader
                .execute(null)
                .flatMap {
                    serviceSearchHelper.loadGeneralDictionaries(
                        it.isPromoCardsEnabled
                    ).map { loadedDict ->
                        searchResultMapper.map(loadedDict)
                    }
                }
                .compose(RxSchedulers.observableTransformer())
                .subscribe(
                    {
                        showSuccess(serviceSearchResult, it)
                    },
                    {
                        // A failure in either the settings step or the dictionary step lands here,
                        // and the error message is dropped (null).
                        showError(serviceSearchResult, null)
                    }
                )
        )
    }

    fun loadServiceList() {
        showLoading(serviceListState)

        disposables.add(
            serviceEntityLoader.execute( null)
                .map {
                    entityMapper.map(it)
                }
                .compose(RxSchedulers.configurableObservableTransformer(true))
                .subscribe(
                    {
                        showSuccess(serviceListState, it)
                    },
                    { error ->
                        showError(serviceListState, error.message)
                    }
                )
        )
    }

    /**
     * The radiusUnit parameter shadows the radiusUnit property inside this method and is sent as
     * the search's sort field. The property is not read here.
     */
    fun searchServices(serviceIds: List<String>, token: String?, distance: Int?, radiusUnit: String, requestId: String?) {
        showLoading(searchState)

        disposables.add(
            serviceSearcher.execute(
                ServiceSearchUseCase.SearchParams(
                    serviceIds = serviceIds,
                    token = token,
                    distance = distance,
                    sort = radiusUnit,
                    servicesSearchRequestId = requestId
                )
            ).map(serviceMapper::map)
                .compose(RxSchedulers.observableTransformer())
                .subscribe(
                    {
                        showSuccess(searchState, it)
                    },
                    { error ->
                        showError(searchState, error.message)
                    }
                )
        )
    }

    /**
     * For the request, a null slotId or slotName becomes "" and a null selectable becomes false.
     */
    fun updateServiceSettings(selectedService: BookingSlot) {
        showLoading(updateFavouriteState)

        disposables.add(
            serviceUpdater.execute(
                UpdateServiceSelection.ServiceSelection(
                    selectedService.slotId ?: "",
                    selectedService.slotName ?: "",
                    selectedService.selectable ?: false,
                    selectedService.duration
                )
            ).compose(RxSchedulers.completableTransformer())
                .doOnComplete { setFavourite(selectedService.selectable) }
                .subscribe(
                    {
                        postCompleted(updateFavouriteState)
                    },
                    { error ->
                        showError(updateFavouriteState, error.message)
                    }
                )
        )
    }

    /**
     * Fire-and-forget: its success and failure never touch updateFavouriteState. Errors are only
     * reported to analytics under "setFavourite".
     */
    private fun setFavourite(value: Boolean?) {
        disposables.add(
            favouriteUpdater.execute(SetBooleanFlagUseCase.FlagParam(value))
                .compose(RxSchedulers.completableTransformer())
                .subscribe(
                    {},
                    { throwable ->
                        AnalyticsTracker.reportError(throwable, logTag, "setFavourite")
                    }
                )
        )
    }

    fun checkBookingAvailability() {
        showLoading(bookingCheckState)

        // Only one disposable is passed, so this behaves like add.
        disposables.addAll(
            availabilityChecker.execute( null)
                .compose(RxSchedulers.singleTransformer())
                .subscribe(
                    { isAvailable ->
                        if (isAvailable) {
                            // A true result publishes completion. A false result publishes a
                            // success holding false.
                            postCompleted(bookingCheckState)
                        } else {
                            showSuccess(bookingCheckState, false)
                        }
                    },
                    { error ->
                        showError(bookingCheckState, error.message)
                    }
                )
        )
    }
}
