/*
 * Drives the appointment-slot screen by running booking use cases as Rx streams, adding each
 * subscription to the inherited disposables and turning results and errors into calls on the
 * inherited view. All seven use cases are built in init over the same API service and cache, and
 * getProviderId reads that cache directly. showProvider pairs a page of available dates with the
 * care provider and renders a date list or an empty state. refreshProvider keeps the location and
 * details in step with the provider and a toggle. showAvailability places a hold and sends HTTP
 * errors to different screens.
 */
package app.presenter3

import app.appointment.AppointmentSlot
import app.appointment.DeliveryMethod
import app.appointment.ProviderAddress
import app.booking.AvailableAppointmentsLoader
import app.booking.CachedEntityLoader
import app.booking.CachedRecordLoader
import app.booking.ClearSelectedCareProvider
import app.booking.HoldAppointment
import app.booking.StatusReader
import app.booking.UpdateTimeSlot
import app.booking.mvp.ProviderPresenter
import app.booking.mvp.ProviderView
import app.http2.ApiException
import app.mappers.ServiceMapper
import app.mappers.TimeSlotMapper
import app.model4.AvailableDate
import app.model4.BookingFormState
import app.model4.BookingViewState
import app.model4.ItemPage
import app.model4.ProviderService
import app.model4.ToggleLabel
import app.repo.CacheManager
import app.rx.RxSchedulers
import com.rennevo.appointments.model.AppointmentDateList
import com.rennevo.appointments.model.AppointmentDateOption
import com.rennevo.network.UserSessionApiService
import io.reactivex.rxjava3.core.Observable
import java.net.HttpURLConnection

class AvailableSlotsPresenter(
    private val apiService: UserSessionApiService,
    private val cacheContext: CacheManager
) : ProviderPresenter() {
    private val availabilityUseCase: AvailableAppointmentsLoader
    private val refreshUseCase: ClearSelectedCareProvider
    private val bookingUseCase: UpdateTimeSlot
    private val deliveryModeUseCase: HoldAppointment
    private val careProviderUseCase: CachedEntityLoader
    private val editEventUseCase: StatusReader
    private val settingsUseCase: CachedRecordLoader

    private val dateMapper: ServiceMapper
    private val timeSlotMapper: TimeSlotMapper

    init {
        availabilityUseCase = AvailableAppointmentsLoader(apiService, cacheContext)
        refreshUseCase = ClearSelectedCareProvider(apiService, cacheContext)
        bookingUseCase = UpdateTimeSlot(apiService, cacheContext)
        deliveryModeUseCase = HoldAppointment(apiService, cacheContext)
        careProviderUseCase = CachedEntityLoader(apiService, cacheContext)
        editEventUseCase = StatusReader(apiService, cacheContext)
        settingsUseCase = CachedRecordLoader(apiService, cacheContext)

        // dateMapper turns a ProviderService into the value shown as location: showProvider keeps
        // only its displayName, while refreshProvider passes the whole mapped value to the view.
        dateMapper = ServiceMapper()
        timeSlotMapper = TimeSlotMapper()
    }

    /**
     * Runs the refresh use case once with no argument. On completion the view's showFailure is
     * called, and any error goes to the inherited handleError. showProviderDetails calls this
     * again when a slot update fails.
     */
    override fun onLoad() {
        disposables.add(
            refreshUseCase.execute(null)
                .compose(RxSchedulers.applyCompletableSchedulers())
                .subscribe({ view.showFailure() }) { error: Throwable -> this.handleError(error) })
    }

    override fun showProvider(query: SlotQuery) {
        view.showProgress()

        // The query's cache flag, slot count (which may be null) and all-day flag are passed
        // through unchanged, in that order.
        val request = AvailableAppointmentsLoader.AvailabilityRequest(
            query.isFromCache, query.slotCount, query.isAllDay
        )

        // zipWith pairs the first date page with the first care provider result, so nothing
        // reaches the subscriber until both sources have emitted. An error from either source goes
        // straight to the error callback.
        disposables.add(availabilityUseCase.execute(request)
            .zipWith(
                careProviderUseCase.execute(
                    null
                )
            ) { dateWrapper: ItemPage, careProvider: ProviderService? ->
                var location: ProviderAddress? = null
                // A null provider leaves location null, and the success callback then skips
                // showCategory.
                if (careProvider != null) {
                    val fullAddress = dateMapper.map(careProvider).displayName
                    location = ProviderAddress(careProvider.isOnline, fullAddress)
                }

                AvailabilityData(location, dateWrapper)
            }
            .compose(RxSchedulers.applySchedulers<AvailabilityData>())
            .subscribe(
                { data: AvailabilityData? ->
                    val options = ArrayList<AppointmentDateOption>()
                    // A page whose items are null is treated like an empty page, so it ends in
                    // hideList.
                    var dates = data!!.dateWrapper.items
                    if (dates == null) {
                        dates = mutableListOf<AvailableDate>()
                    }

                    if (data.location != null) {
                        view.showCategory(data.location)
                    }

                    // Each date becomes one option, in the same order, keeping its date and
                    // selectability. For example, a page of three dates with hasMore true gives a
                    // list of three options plus the page's number and hasMore flag.
                    if (!dates.isEmpty()) {
                        for (item: AvailableDate? in dates) {
                            options.add(
                                AppointmentDateOption(
                                    item!!.date,
                                    item.isSelectable
                                )
                            )
                        }
                        view.hideSearch()
                        view.showAppointment(
                            AppointmentDateList(
                                options, data.dateWrapper.pageNumber,
                                data.dateWrapper.hasMore
                            )
                        )
                    } else {
                        view.hideList()
                    }

                    // Progress is hidden on both paths, after the list or the empty state has been
                    // shown.
                    view.hideProgress()
                },
                { throwable: Throwable ->
                    view.hideProgress()
                    // Only an ApiException changes the screen: no HTTP response gives showTitle
                    // and any response gives hideList. Other errors just hide progress.
                    if (throwable is ApiException) {
                        if (throwable.getResponse() == null) {
                            view.showTitle()
                        } else {
                            view.hideList()
                        }
                    }
                }
            ))
    }

    /**
     * combineLatest emits once both sources have produced a value, and again whenever either emits
     * later. The location and details therefore update each time the provider or the toggle
     * changes.
     */
    override fun refreshProvider() {
        disposables.add(
            Observable.combineLatest<ProviderService, ToggleLabel, CareProviderAndEvent>(
                careProviderUseCase.execute(
                    null
                ),
                editEventUseCase.execute(
                    null
                )
            ) { careProvider: ProviderService, editEvent: ToggleLabel ->
                CareProviderAndEvent(
                    careProvider,
                    editEvent
                )
            }
                .compose<CareProviderAndEvent>(RxSchedulers.applySchedulers<CareProviderAndEvent>())
                .subscribe(
                    { event: CareProviderAndEvent ->
                        view.showLocation(
                            dateMapper.map(event.careProvider)
                        )
                        // Details are hidden only when the toggle is enabled and the view reports
                        // no logged-in user; otherwise they are left as they are.
                        if (event.editEvent.isEnabled() && !view.isLoggedIn()) {
                            view.hideDetails()
                        }
                    }
                ) { throwable: Throwable ->
                    this.handleError(
                        throwable
                    )
                })
    }

    /**
     * Returns the notes of the cached BookingFormState, or an empty string when notes is null.
     */
    override fun getProviderId(): String {
        return cacheContext.get(BookingFormState::class.java).notes ?: ""
    }

    /**
     * A null deliveryMethod sends a null delivery mode in the hold request; the
     * further-appointment flag is passed as given.
     */
    override fun showAvailability(deliveryMethod: DeliveryMethod?, isFurtherAppointment: Boolean) {
        view.showProgress()
        disposables.add(
            deliveryModeUseCase.execute(
                HoldAppointment.HoldRequest(
                    deliveryMethod?.deliveryMode,
                    isFurtherAppointment
                )
            )
                .compose(RxSchedulers.applySchedulers())
                .subscribe(
                    {
                        view.hideProgress()
                        view.showSearch()
                    }, { throwable: Throwable ->
                        view.hideProgress()
                        // An ApiException that carries a response is handled here in full: the
                        // conflict code shows the empty view and any other code shows the list.
                        if (throwable is ApiException) {
                            if (throwable.getResponse() != null) {
                                // 409 means the slot conflicts with an existing booking
                                if (throwable.getResponse()!!.code() == HttpURLConnection.HTTP_CONFLICT) {
                                    view.showEmptyView()
                                } else {
                                    view.showList()
                                }
                                // Returning here keeps these errors away from the base handler.
                                return@subscribe
                            }
                        }
                        // Non-API errors, and API errors without a response, fall through to the
                        // inherited handler.
                        super.handleError(throwable)
                    }
                ))
    }

    /**
     * timeSlotMapper turns the slot back into its model form. A null result throws here, before
     * the stream exists, not through the error callback. Success needs no view update, and failure
     * reruns onLoad.
     */
    override fun showProviderDetails(timeSlot: AppointmentSlot) {
        disposables.add(
            bookingUseCase.run(
                UpdateTimeSlot.TimeSlotSelection(
                    timeSlotMapper.reverse(timeSlot)!!
                )
            )
                .compose(RxSchedulers.applyCompletableSchedulers())
                .subscribe({ }) { throwable: Throwable ->
                    this.onLoad()
                }
        )
    }

    /**
     * Every attach runs the settings check again, after the base presenter's own attach.
     */
    override fun attach(view: ProviderView?) {
        super.attach(view)
        updateSettingsVisibility()
    }

    /**
     * setLoading gets true only when a selected option exists and its description is neither null
     * nor empty. A selected option with an empty description gives false. Errors from the use case
     * are ignored and leave the view unchanged.
     */
    fun updateSettingsVisibility() {
        disposables.add(
            settingsUseCase.execute(null)
                .compose(RxSchedulers.applySchedulers<BookingViewState>())
                .subscribe(
                    { state: BookingViewState? ->
                        view.setLoading(
                            state!!.selectedOption != null && !state.selectedOption!!.description.isNullOrEmpty()
                        )
                    }, { })
        )
    }

    class SlotQuery(
        val isFromCache: Boolean,
        val slotCount: Int?,
        val isAllDay: Boolean
    )

    class CareProviderAndEvent(val careProvider: ProviderService, val editEvent: ToggleLabel)

    /**
     * Result of the zip in showProvider. location is null when no care provider was returned.
     */
    class AvailabilityData(
        val location: ProviderAddress?,
        val dateWrapper: ItemPage
    )
}
