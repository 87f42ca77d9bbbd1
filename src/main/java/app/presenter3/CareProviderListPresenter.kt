/*
 * Drives a care-provider list screen. It runs a postcode search combined with the cached user
 * account, two chained status writes on load, and an analytics event for an external provider
 * action. After a search with a valid postcode it also does a follow-up telephone status write.
 * All work goes through repository objects built from the same API service and cache and runs
 * through the shared Rx scheduler transformers. Each subscription is added to the inherited
 * disposables, and results and errors are pushed back to the inherited view.
 */
package app.presenter3

import app.appointment.BookingService
import app.appointment.CareProviderModel
import app.appointment.DeliveryMethod
import app.appointment.LocationSearchType
import app.booking.CareProviderSearch
import app.booking.GetBookingEntity
import app.booking.SecureFlagWriter
import app.booking.SetSearchFlag
import app.booking.StatusRecordSetter
import app.booking.mvp.BookingPresenter
import app.config.UserAccount
import app.mappers.PageMapper
import app.model4.BookingViewState
import app.repo.CacheManager
import app.schedule.dialog.LoadingView
import analytics2.AnalyticsTracker
import com.rennevo.network.UserSessionApiService
import app.analytics.AnalyticsEvent
import analytics2.AnalyticsTracker as EventTracker
import io.reactivex.rxjava3.core.Observable
import java.net.HttpURLConnection
import app.settings2.CommunicationPreferencesUseCase
import app.rx.RxSchedulers

class CareProviderListPresenter(apiService: UserSessionApiService,
                                private val cacheContext: CacheManager)
    : BookingPresenter() {

    /**
     * Every repository below shares the constructor's API service and cache manager.
     */
    private val careProviderSearchRepository = CareProviderSearch(apiService, cacheContext)
    private val userLocationRepository = SecureFlagWriter(apiService, cacheContext)
    private val userEntityRepository = StatusRecordSetter(apiService, cacheContext)
    private val telephoneStatusRepository = SetSearchFlag(apiService, cacheContext)
    /**
     * Used here only for loadUser in confirmBooking; its user account feeds applyUserLocation.
     */
    private val careProviderCache = CommunicationPreferencesUseCase(apiService, cacheContext)
    private val selectionRepository = GetBookingEntity(apiService, cacheContext)
    /**
     * Constructed with false; the same instance maps search results and is exposed by
     * getCareProviderModelMapper.
     */
    private val careProviderModelMapper = PageMapper(false)
    /**
     * Tag passed to every AnalyticsTracker.reportError call in this class.
     */
    private val logTag = "CareProviderListPresenter"

    override fun loadBooking() {
        // Runs the SecureFlagWriter call with true, and only when it completes runs the
        // StatusRecordSetter call with (true, null). An error in the first skips the second and
        // goes straight to the error lambda.
        disposables.add(
                userLocationRepository.execute(SecureFlagWriter.Args(true))
                        .andThen(userEntityRepository.execute(StatusRecordSetter.Args(true,null)))
                        .compose(RxSchedulers.completableTransformer())
                        .subscribe(
                                { view.showBookingFailed() },
                                {
                                    // Errors are shown through handleError and also reported under
                                    // the operation name requestUserLocation.
                                    handleError(it)
                                    AnalyticsTracker.reportError(it, logTag, "requestUserLocation")
                                })
        )
    }


    /**
     * The search text is sent as the postcode with the CUSTOM_POST_CODE search type; distance and
     * unit pass through unchanged and may be null.
     */
    override fun confirmBooking(searchText: String, distance: Double?, distanceUnit: String?) {
        view.showLoading()
        // combineLatest emits only after both the mapped search and the user load have emitted at
        // least once, then again whenever either emits, so the success block can run more than
        // once per call.
        disposables.add(Observable
                .combineLatest(
                        careProviderSearchRepository.execute(
                                CareProviderSearch.Args(
                                        null,
                                        postCode = searchText,
                                        radius = distance,
                                        radiusUnit = distanceUnit,
                                        searchType = BookingViewState.LocationSearchType.CUSTOM_POST_CODE))
                                .map { careProviderModelMapper.map(it) },
                        careProviderCache.loadUser(null),
                        { careProviderModel: CareProviderModel, userEntity: UserAccount ->
                            applyUserLocation(careProviderModel, userEntity)
                        })
                .compose(RxSchedulers.observableTransformer())
                .subscribe({ careProviderModel ->
                    run {
                        // Loading is hidden and times, services and details are shown before the
                        // postcode check, so an invalid postcode still updates those parts of the
                        // view.
                        view.hideLoading()
                        with(view) {
                            showTimes(LocationSearchType.POSTCODE)
                            // A null service model or delivery method becomes an empty value; the
                            // same 300 is passed to showProviderWithRadius below.
                            showServices(careProviderModel.careProviderServiceModel?.deliveryMethod.orEmpty(),
                                    careProviderModel.locationCoordinates, 300)
                            showServiceDetails(careProviderModel, false)
                        }
                        // An invalid postcode hides the booking and returns from run, skipping the
                        // provider display and the telephone status update.
                        if (careProviderModel.isInvalidPostCode) {
                            view.hideBooking()
                            return@run
                        }

                        // A null provider list counts as empty, so it falls through to
                        // showBookingSuccess with only the coordinates.
                        if(careProviderModel.serviceCareProviders.orEmpty().isNotEmpty()){
                            view.showProviderWithRadius(careProviderModel, 300, 300.0)
                        }else{
                            view.showBookingSuccess(careProviderModel.locationCoordinates)
                        }
                        // True only when the service model and its features exist and features is
                        // non-empty; null anywhere gives false.
                        updateTelephoneStatus(careProviderModel.careProviderServiceModel?.features?.isNotEmpty() ?: false)
                    }
                }, {
                    // On failure the view still shows postcode times and drops the loading state
                    // before the error is classified.
                    view.showTimes(LocationSearchType.POSTCODE)
                    view.hideLoading()
                    (it as? app.http2.ApiException)?.let { error ->
                        error.response?.let { response ->
                            if (response.code() == HttpURLConnection.HTTP_BAD_REQUEST) {
                                // An ApiException with HTTP 400 only hides the booking and returns
                                // from the error lambda, so it is neither passed to handleError
                                // nor reported. Every other error, including one with no response,
                                // takes the path below.
                                view.hideBooking()
                                return@subscribe
                            }
                        }
                    }
                    handleError(it)
                    AnalyticsTracker.reportError(it, logTag, "searchWithPostCode")
                }))
    }

    /**
     * Only logs an analytics event; a null bookingService yields empty strings for every provider
     * field and an empty actionType.
     */
    override fun saveBooking(bookingService: BookingService?, serviceId: String) {
        val bundle = HashMap<String, Any>()
        bundle["careProviderId"] = bookingService?.serviceId.orEmpty()
        bundle["price"] = bookingService?.practice.orEmpty()
        bundle["serviceId"] = serviceId
        // HOME delivery wins: methods containing HOME give HOME.deliveryMode, otherwise the
        // provider's contactEmail, or empty when missing.
        val actionType = if (bookingService?.deliveryMethods?.contains(
                DeliveryMethod.HOME) == true) DeliveryMethod.HOME.deliveryMode else
            bookingService?.contactEmail.orEmpty()
        bundle["actionType"] = actionType
        bundle["providerType"] = bookingService?.source?.type.orEmpty()
        bundle["section_Name"] = "CareProviders"
        // EventTracker is an import alias of the same AnalyticsTracker used for error reports.
        EventTracker.logEvent(AnalyticsEvent.EVENT_EXTERNAL.eventName, bundle)
    }


    fun getCareProviderModelMapper(): PageMapper {
        return careProviderModelMapper
    }

    companion object {
        /**
         * Mutates and returns the same model instance: isEnableEventLogForExternalProvider is
         * copied from the user's appointment isOverbooked, and left as it is when the user has no
         * appointment.
         */
        private fun applyUserLocation(careProviderModel: CareProviderModel,
                userEntity: UserAccount): CareProviderModel {
            careProviderModel.apply {
                userEntity.appointment?.let {
                    careProviderModel.isEnableEventLogForExternalProvider = it.isOverbooked
                }
            }

            return careProviderModel
        }
    }

    /**
     * Only views that implement LoadingView get the spinner; for others the casts give null and
     * the write still runs.
     */
    private fun updateTelephoneStatus(status: Boolean) {
        (view as? LoadingView)?.showLoading()
        disposables.add(
                telephoneStatusRepository.execute(status)
                        .compose(RxSchedulers.completableTransformer())
                        .subscribe(
                                { (view as? LoadingView)?.hideLoading() },
                                {
                                    (view as? LoadingView)?.hideLoading()
                                    // Failures here are only reported, not passed to handleError,
                                    // and the spinner is hidden on both outcomes.
                                    AnalyticsTracker.reportError(it, logTag, "updateTelephoneStatus")
                                })
        )
    }
}
