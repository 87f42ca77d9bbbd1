/*
 * Drives the care provider list screen. loadProvidersFor keeps the careproviderid parameter and
 * calls loadCareProviders, which fetches a page, maps it with PageMapper and shows it, optionally
 * pre-selecting the provider whose serviceId matches the kept id. A non-empty load also sends a
 * service-selection update and a flag update. selectCareProvider only records an analytics event,
 * while unselectCareProvider saves booking details mapped back from the view model. Each Rx
 * subscription is added to disposables, and every call that shows loading hides it again on both
 * success and failure.
 */
package app.presenter3

import app.appointment.AppointmentFlowArgs
import app.appointment.BookingService
import app.appointment.CareProviderServiceModel
import app.appointment.SelectionType
import app.articles.StringUtils
import app.booking.CachedRecordLoader
import app.booking.SaveBookingDetails
import app.booking.SetSearchFlag
import app.booking.CareProviderSearch
import app.booking.UpdateServiceSelection
import app.booking.mvp.CareProviderPresenter
import app.mappers.PageMapper
import app.mappers.ServiceMapper
import app.model4.BookingViewState
import app.repo.CacheManager
import analytics2.AnalyticsTracker
import com.rennevo.network.UserSessionApiService
import io.reactivex.rxjava3.functions.Consumer
import app.rx.RxSchedulers

class CareProviderListPresenter2(
    apiService: UserSessionApiService,
    cacheContext: CacheManager
) : CareProviderPresenter() {

    private val cacheContext = cacheContext
    private val careProviderListUseCase = CareProviderSearch(apiService, cacheContext)
    private val careProviderUseCase = SetSearchFlag(apiService, cacheContext)
    private val careProviderRepository = SaveBookingDetails(apiService, cacheContext)
    private val renriZaUseCase = CachedRecordLoader(apiService, cacheContext)
    private val selectionStore = PageMapper(true)
    private val careProviderMapper = ServiceMapper()
    /**
     * Holds the id to pre-select. It starts empty, so no pre-selection happens until
     * loadProvidersFor sets it, and it becomes null when the parameter is missing.
     */
    private var careProviderId: String? = ""
    private val searchUseCase = UpdateServiceSelection(apiService, cacheContext)

    private fun dismissProgressAfterSearch() {
        view?.hideLoading()
    }

    private fun dismissProgress() {
        view?.hideLoading()
    }

    /**
     * Missing model fields fall back to "" and false, and the last argument is always 0. A
     * successful completion is ignored; only errors reach handleError.
     */
    private fun searchForCareProvider(model: CareProviderServiceModel?) {
        val search = UpdateServiceSelection.ServiceSelection(
            model?.serviceName ?: "", model?.displayName ?: "",
            model?.isPreferred ?: false, 0
        )
        this.disposables.add(
            searchUseCase.run(search)
                .compose(RxSchedulers.completableTransformer())
                .subscribe({
                    doNothing()
                }, { e -> handleError(e) })
        )
    }

    /**
     * The flag passed in is true only when the features list is non-null and non-empty. Loading is
     * hidden on both outcomes, before handleError runs on failure.
     */
    private fun updateCareProviderTelephone(nhsEnabled: Boolean) {
        view?.showLoading()
        this.disposables.add(
            careProviderUseCase.execute(nhsEnabled)
                .compose(RxSchedulers.completableTransformer())
                .subscribe({ dismissProgressAfterSearch() }, { e ->
                    dismissProgressAfterSearch()
                    handleError(e)
                })
        )
    }

    override fun loadProvidersFor(args: AppointmentFlowArgs?) {
        val mParameters = args?.parameters
        // A null args or a missing "careproviderid" key leaves the id null, which later makes
        // StringUtils.isNotEmpty skip pre-selection.
        this.careProviderId = mParameters?.get("careproviderid")
        loadCareProviders(true)
    }

    override fun loadCareProviders(updateSearch: Boolean) {
        view?.showLoading()
        this.disposables.add(
            careProviderListUseCase.execute(null)
                .map { pageEntity -> selectionStore.map(pageEntity) }
                .compose(RxSchedulers.singleTransformer())
                .subscribe({ viewModel ->
                    view?.hideLoading()
                    view?.showCareProviders(
                        viewModel.careProviderServiceModel?.deliveryMethod ?: listOf()
                    )
                    // For an empty list the screen navigates to the provider step and shows the
                    // no-providers state; no search update, pre-selection or flag update runs.
                    if (viewModel.serviceCareProviders?.isEmpty()!!) {
                        navigateToProvider()
                        view?.showNoCareProviders()
                    } else {
                        var selectedCareProvider: BookingService? = null
                        // Pre-selection and the selection update run only when updateSearch is
                        // true, which is always the case when the call comes from
                        // loadProvidersFor.
                        if (updateSearch) {
                            searchForCareProvider(viewModel.careProviderServiceModel)
                            if (StringUtils.isNotEmpty(careProviderId) &&
                                !viewModel.serviceCareProviders?.isEmpty()!!
                            ) {
                                val searchResults =
                                    viewModel.serviceCareProviders?.filter { it.serviceId == careProviderId }
                                if (searchResults?.isEmpty()?.not() == true)
                                    selectedCareProvider = searchResults.get(0)
                            }
                        }
                        view?.showCareProviderList(
                            viewModel.serviceCareProviders,
                            selectedCareProvider
                        )
                        // Runs on every non-empty load whatever updateSearch is, and shows loading
                        // again until the flag update finishes.
                        updateCareProviderTelephone(
                            viewModel.careProviderServiceModel?.features
                                ?.isNotEmpty() == true
                        )
                        // navigateToProvider is reached on all three outcomes: empty list,
                        // non-empty list and error.
                        navigateToProvider()
                    }
                }, { error ->
                    view?.hideLoading()
                    navigateToProvider()
                    // The failure path hides loading, navigates, shows this fixed message and only
                    // then passes the error on.
                    view.showErrorMessage("Something went wrong, Please try again later.")
                    handleError(error)
                })
        )
    }

    override fun selectCareProvider(careProvider: BookingService) {
        // Selecting only reads the cached booking view state to build an analytics event; the view
        // is not changed here.
        this.disposables.add(
            renriZaUseCase.execute(null)
                .compose(RxSchedulers.singleTransformer())
                .subscribe(SelectCareProviderTracker(careProvider), Consumer<Throwable> { e -> handleError(e) })
        )
    }

    override fun unselectCareProvider(careProviderModel: BookingService) {
        view?.showLoading()
        this.disposables.add(
            careProviderRepository.run(careProviderMapper.reverse(careProviderModel)!!)
                .compose(RxSchedulers.completableTransformer())
                .subscribe({ dismissProgress() }, { e ->
                    dismissProgress()
                    handleError(e)
                })
        )
    }

    private fun doNothing() {

    }

    private fun navigateToProvider() {
        view.showCareProvider(SelectionType.Provider)
    }

    /**
     * Builds one analytics property map from the cached booking state plus the chosen provider,
     * then sends a single SELECT_CARE_PROVIDER event.
     */
    private class SelectCareProviderTracker(private val careProvider: BookingService) :
        Consumer<BookingViewState> {

        override fun accept(it: BookingViewState) {
            trackSelection(it)
        }

        private fun trackSelection(it: BookingViewState) {
            val properties = HashMap<AnalyticsTracker.EventParameter, String?>()
            properties[AnalyticsTracker.EventParameter.SERVICE_ID] =
                it.selectedOption?.serviceId.toString()
            properties[AnalyticsTracker.EventParameter.CARE_PROVIDER_ID] =
                careProvider.serviceId.toString()
            properties[AnalyticsTracker.EventParameter.AUTO_SEARCHED_LOCATION] =
                it.locationSearchType?.value
            // A missing location name is recorded as an empty string, while the location search
            // type may be stored as null.
            properties[AnalyticsTracker.EventParameter.GEO_LOCATION_SEARCHED] =
                it.locationName ?: ""
            // The postcode key is added only when showMap is true; otherwise the event carries no
            // postcode entry at all.
            if(it.showMap) {
                properties[AnalyticsTracker.EventParameter.POSTCODE_SEARCHED] =
                    it.customPostcode ?: ""
            }
            properties[AnalyticsTracker.EventParameter.TYPE_OF_PHARMACY] =
                careProvider.source?.type
            AnalyticsTracker.trackEventWithParams(AnalyticsTracker.EventCategory.SELECT_CARE_PROVIDER,
                AnalyticsTracker.EventName.SELECT_CARE_PROVIDER, properties)
        }
    }
}
