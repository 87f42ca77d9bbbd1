/*
 * Drives a multi-step booking flow whose steps are keyed by screen names. onParamsReady takes the
 * event bus and route arguments, sets up the view and starts an initial load. When route arguments
 * exist, a search picks the first screen; otherwise the flow opens on SERVICES.
 * setServiceAndRefresh builds the step map from the view state, opens the step and subscribes to
 * four kinds of bus events. The handlers for those events update the cached BookingViewState,
 * rebuild the map and move the view between steps. saveBookingFlow separately answers whether a
 * routing rule applies to the current screen.
 */
package app.presenter3

import app.appointment.AppointmentFlowArgs
import app.articles.RxBus
import app.articles.StringUtils
import app.booking.CareProviderSearch
import app.booking.LoadSearchTypes
import app.booking.ResetSearchState
import app.config.StaticServiceModel
import app.config.UserAccount
import events.ScreenChangeEvent as ScreenNameHolder
import app.event.ScreenNameWrapper
import app.mapper6.PaymentStateMapper
import app.mappers.ScreenMapper
import app.model3.ContentState
import app.model4.BookingFormState
import app.model4.BookingViewState
import app.home.feed.NavigationEvent
import navigation2.ScreenTransition
import app.booking.mvp.BookingFlowPresenter
import app.repo.CacheManager
import app.user.UserModel
import app.util.ScreenTracker
import com.rennevo.network.UserSessionApiService
import java.util.Locale
import app.logging.ErrorLogger
import app.rx.RxSchedulers
import app.settings2.CommunicationPreferencesUseCase

class ServiceSelectionPresenter(
    private val apiService: UserSessionApiService,
    val cacheContext: CacheManager,
) : BookingFlowPresenter() {

    /**
     * Assigned in onParamsReady. It must be set before any bind method runs, because every bind
     * method subscribes to it.
     */
    lateinit var rxBus: RxBus
    /**
     * A null value means no route arguments were given, and loadInitialData then opens the
     * SERVICES screen without searching.
     */
    private var routeData: AppointmentFlowArgs? = null
    private val careProviderStore = CommunicationPreferencesUseCase(apiService, cacheContext)
    private val serviceStore = ResetSearchState(apiService, cacheContext)
    private val providerStore = LoadSearchTypes(apiService, cacheContext)
    private val serviceSearchStore = CareProviderSearch(apiService, cacheContext)
    /**
     * Holds the screen key the flow opens on. It is one of the companion constants, and openStep
     * looks it up.
     */
    private var currentServiceId: String = ""

    /**
     * True only on the care-provider screen, with a non-empty serviceId and no symptom codes
     * applied.
     */
    private fun shouldRouteToCareProvider(
        router: ScreenTracker,
        serviceId: String,
        symptomCodesApplied: Boolean,
    ): Boolean = router.currentScreen() == PATIENT_CARE_CARE_PROVIDER_SCREEN && StringUtils.isNotEmpty(serviceId) && !symptomCodesApplied

    private fun loadInitialData() {
        // andThen starts the provider load only after the reset call completes. The view state
        // emitted by the second call decides the starting screen.
        val initialLoad = serviceStore.execute(null)
            .andThen(providerStore.execute(null))
        disposables.add(
            initialLoad.compose(RxSchedulers.applySchedulers()).subscribe(
            { viewState ->
                if (routeData != null) {
                    // Stores the serviceId route parameter, or an empty string when it is missing,
                    // into the form state before the search runs.
                    persistSelectedService(routeData?.parameters?.get("serviceId") ?: "")
                    searchServices(viewState)
                } else {
                    setServiceAndRefresh(SERVICES, viewState)
                }
            },
            { error -> handleError(error) },
        ))
    }

    private fun updateEntityAndShow(viewState: BookingViewState) {
        // The map is rebuilt first, so openStep resolves currentServiceId against the current view
        // state.
        buildItemMap(viewState)
        openStep(currentServiceId)
    }

    private fun setServiceAndRefresh(
        serviceId: String,
        viewState: BookingViewState,
    ) {
        // Must be assigned before updateEntityAndShow, which opens the step named by this field.
        currentServiceId = serviceId
        updateEntityAndShow(viewState)
        bindStepCompletedEvents()
        bindProviderSelectedEvents()
        bindItemSelectedEvents()
        bindServiceClickEvents()
    }

    private fun buildItemMap(viewState: BookingViewState) {
        itemMap.clear()
        itemMap = ScreenMapper().map(viewState)
    }

    private fun searchServices(viewState: BookingViewState) {
        try {
            // If parameters is null, the !! throws and the catch below falls back to the SERVICES
            // screen.
            val term = if (routeData?.parameters?.containsKey("term")!!) {
                routeData?.parameters?.get("term")
            } else {
                ""
            }
            // A missing or unrecognised type parses to NONE.
            val type = (routeData?.parameters?.get("type") ?: "").parseSearchType()
            val args = CareProviderSearch.Args(null, term, null, null, type)
            disposables.add(
                serviceSearchStore.execute(args).compose(RxSchedulers.applySchedulers()).subscribe(
                { careProviderEntity ->
                    val screen: String =
                        when {
                            // No provider id leads back to SERVICES. Several providers lead to the
                            // select-provider screen. Exactly one identified provider goes
                            // straight to the care-provider screen.
                            careProviderEntity.providerId.isNullOrEmpty() -> SERVICES
                            careProviderEntity.hasMultipleProviders -> PATIENT_CARE_SELECT_PROVIDER_SCREEN
                            else -> PATIENT_CARE_CARE_PROVIDER_SCREEN
                        }

                    setServiceAndRefresh(screen, viewState)
                },
                { error -> handleError(error) },
            ))
        } catch (e: java.lang.Exception) {
            setServiceAndRefresh(SERVICES, viewState)
        }
    }

    // Case-insensitive match against the search type values; anything else is NONE.
    private fun String?.parseSearchType(): BookingViewState.LocationSearchType {
        // A null receiver gives a null value, which matches neither case and yields NONE.
        // Locale.ENGLISH keeps the lowercasing independent of the device locale.
        val value = this?.lowercase(Locale.ENGLISH)
        return when {
            value == BookingViewState.LocationSearchType.CUSTOM_POST_CODE.value.lowercase(Locale.ENGLISH) ->
                BookingViewState.LocationSearchType.CUSTOM_POST_CODE

            value == BookingViewState.LocationSearchType.DEFAULT_POSTCODE.value.lowercase(Locale.ENGLISH) -> BookingViewState.LocationSearchType.DEFAULT_POSTCODE
            else -> BookingViewState.LocationSearchType.NONE
        }
    }

    private fun isServicesScreen(screen: String): Boolean = screen == SERVICES

    /**
     * On each ScreenTransition, rebuilds the step map from the cached view state, then selects and
     * shows the event's next screen.
     */
    private fun bindServiceClickEvents() {
        disposables.add(
            rxBus
                .toObservable()
                .filter { it is ScreenTransition }
                .cast(ScreenTransition::class.java)
                .map { event ->
                    val viewState = this@ServiceSelectionPresenter.cacheContext.get(BookingViewState::class.java)
                    // The !! throws inside the stream when no BookingViewState is cached.
                    buildItemMap(viewState!!)
                    event
                }.compose(RxSchedulers.applySchedulers())
                .subscribe { event ->
                    event.let {
                        val screen = it.nextScreen
                        view.selectStep(screen, false)
                        view.showStepContent(itemMap[screen])
                    }
                },
        )
    }

    /**
     * On each NavigationEvent, clears the load state and rebuilds the map only for events that
     * start at SERVICES. It then moves the view to the step after startScreen.
     */
    private fun bindStepCompletedEvents() {
        disposables.add(
            rxBus
                .toObservable()
                .filter { it is NavigationEvent }
                .cast(NavigationEvent::class.java)
                .map { event ->
                    val viewState = cacheContext.get(BookingViewState::class.java)
                    // Disables the load state and drops its label, reversing what
                    // bindProviderSelectedEvents sets.
                    viewState.loadState.apply {
                        enabled = false
                        label = null
                    }
                    event
                }.map { event ->
                    val screen = event.startScreen
                    if (isServicesScreen(screen)) {
                        val viewState = cacheContext.get(BookingViewState::class.java)
                        buildItemMap(viewState!!)
                    }
                    event
                }.compose(RxSchedulers.applySchedulers())
                .subscribe({ event ->
                    view.setStepCount(itemMap.size)
                    // If startScreen is not in the map, step and screen are both null.
                    // showStepContent and selectStep then receive null.
                    val step = itemMap[event.startScreen]
                    val screen = step?.nextScreen()
                    view.showStepContent(screen?.let { screen -> itemMap[screen] })
                    view.selectStep(screen, false)
                }, { e -> ErrorLogger.e(e) }),
        )
    }

    /**
     * On each ScreenNameHolder event, enables the load state labelled with the event's screen
     * name, then selects and shows that step.
     */
    private fun bindProviderSelectedEvents() {
        disposables.add(
            rxBus
                .toObservable()
                .filter { it is ScreenNameHolder }
                .cast(ScreenNameHolder::class.java)
                .map { event ->
                    val viewState = cacheContext.get(BookingViewState::class.java)
                    viewState.loadState.apply {
                        enabled = true
                        label = event.screenName
                    }
                    event
                }.compose(RxSchedulers.applySchedulers())
                .subscribe { event ->
                    event.let {
                        val screen = it.screenName
                        view.selectStep(screen, true)
                        view.showStepContent(itemMap[screen])
                    }
                },
        )
    }

    private fun bindItemSelectedEvents() {
        // Every bus event reaches this subscriber. Only ScreenNameWrapper events are handled, and
        // they show a step from the existing map without rebuilding it.
        disposables.add(
            rxBus.toObservable().compose(RxSchedulers.applySchedulers()).subscribe { event ->
                if (event is ScreenNameWrapper) {
                    view.showStepContent(itemMap[event.screenName])
                }
            },
        )
    }

    /**
     * Reads the cached form state, writes the id into locationName and saves it back to the cache.
     */
    private fun persistSelectedService(serviceId: String) {
        val formState = cacheContext.get(BookingFormState::class.java)
        formState.locationName = serviceId
        cacheContext.save(formState)
    }

    /**
     * True only on the eligibility screen, with a non-empty serviceId, no symptom codes applied
     * and isSelectFlu false.
     */
    private fun shouldRouteToEligibility(
        router: ScreenTracker,
        isSelectFlu: Boolean,
        serviceId: String,
        symptomCodesApplied: Boolean,
    ): Boolean =
        router.currentScreen() == PATIENT_CARE_ELIGIBILITY_SCREEN &&
            StringUtils.isNotEmpty(serviceId) &&
            !symptomCodesApplied &&
            !isSelectFlu

    override fun onParamsReady(contentState: ContentState?) {
        // config must be non-null, or the !! throws before any view setup runs. rxBus is assigned
        // here so that the later bind calls can subscribe.
        rxBus = contentState?.config!!
        routeData = contentState.action
        view.showLoading()
        view.setUpViews()
        view.setUpActions()
        loadInitialData()
    }

    /**
     * Loads the user, skips DefaultUserAccount entirely, maps the rest and shows the booking step
     * with the first provider's id.
     */
    override fun loadBookingFlow() {
        disposables.add(
            careProviderStore
                .execute(null)
                .filter { it !is UserAccount.DefaultUserAccount }
                .map { PaymentStateMapper().map(it) }
                .compose(RxSchedulers.applySchedulers())
                .subscribe(
                    { user ->
                        val provider = user.firstProviderOf()
                        // The id is null when the user has no static services. It is an empty
                        // string when the first service has an empty providerId.
                        view.showBookingFlowStep(user, provider.extractProviderId())
                    },
                    { error -> handleError(error) },
                ),
        )
    }

    /**
     * isSelectFlu affects only the eligibility rule; symptomCodesApplied blocks both rules.
     */
    override fun saveBookingFlow(
        router: ScreenTracker,
        isSelectFlu: Boolean,
        serviceId: String,
        symptomCodesApplied: Boolean,
    ): Boolean =
        shouldRouteToEligibility(
            router,
            isSelectFlu,
            serviceId,
            symptomCodesApplied,
        ) || shouldRouteToCareProvider(router, serviceId, symptomCodesApplied)

    private fun StaticServiceModel?.extractProviderId(): String? = if (this == null) null else if (StringUtils.isNotEmpty(this.providerId)) this.providerId else ""

    /**
     * A null or empty staticServices list gives null.
     */
    private fun UserModel.firstProviderOf(): StaticServiceModel? =
        if (staticServices != null && staticServices.size > 0) staticServices[0] else null

    /**
     * These names serve as step-map keys, as currentServiceId values and as the screens the
     * routing rules compare against.
     */
    private companion object {
        const val SERVICES = "SERVICES"
        const val PATIENT_CARE_SELECT_PROVIDER_SCREEN = "PATIENT_CARE_SELECT_PROVIDER_SCREEN"
        const val PATIENT_CARE_CARE_PROVIDER_SCREEN = "PATIENT_CARE_CARE_PROVIDER_SCREEN"
        const val PATIENT_CARE_ELIGIBILITY_SCREEN = "PATIENT_CARE_ELIGIBILITY_SCREEN"
    }
}
