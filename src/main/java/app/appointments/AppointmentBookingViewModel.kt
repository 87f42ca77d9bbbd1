package app.appointments

import androidx.lifecycle.MutableLiveData
import app.booking.SetBiometricLoginUseCase
import app.booking.messages.BookingMessageType
import app.booking2.AppointmentPropertiesSaver
import app.booking2.SortedSlotsLoader
import app.settings2.CommunicationPreferencesUseCase
import app.mapping5.AppointmentTypeMapper
import app.repo.CacheManager
import app.resource.BaseViewModel2
import app.resource.Resource
import app.rx.RxSchedulers
import com.rennevo.appointments.model.ActionItem
import com.rennevo.network.UserSessionApiService

/**
 * ViewModel for the appointment booking screen. It checks if the user has access to book
 * appointments and loads the relevant slots to display.
 */
class AppointmentBookingViewModel(apiService: UserSessionApiService, cacheContext: CacheManager) : BaseViewModel2() {

    private val slotRepository = AppointmentPropertiesSaver(apiService, cacheContext)
    private val gpRepository = SortedSlotsLoader(apiService, cacheContext)
    private val userRepository = CommunicationPreferencesUseCase(apiService, cacheContext)
    private val bookingRepository = SetBiometricLoginUseCase(apiService, cacheContext)

    private val appointmentMapper = AppointmentTypeMapper()

    val appointmentsLiveData = MutableLiveData<Resource<List<ActionItem>>>()
    val messageLiveData = MutableLiveData<Resource<BookingMessageType>>()

    /**
     * Set only on the booking-allowed path. It is held back so that the message is posted after
     * the slot list, not before it.
     */
    private var pendingMessage: BookingMessageType? = null

    /**
     * Loads the GP appointment slots for the given type and maps them for display.
     */
    private fun loadGpAppointments(gpType: String, sortAscending: Boolean) {
        val params = SortedSlotsLoader.SortParams(gpType, sortAscending)
        gpRepository.loadSortedSlots(params)
            .map(appointmentMapper::mapAll)
            .compose(RxSchedulers.applySchedulers())
            .subscribe(
                {
                    postSuccess(appointmentsLiveData, it)
                    // Posted on both success and failure, so a failed slot load still releases the
                    // held-back message.
                    publishPendingMessage()
                },
                {
                    postError(appointmentsLiveData, null)
                    publishPendingMessage()
                }
            ).also { disposables.add(it) }
    }

    /**
     * Publishes the pending message, if there is one.
     */
    private fun publishPendingMessage() {
        // Does nothing while no message has been set, so paths that never load slots post nothing
        // extra here.
        pendingMessage?.let { postSuccess(messageLiveData, it) }
    }

    /**
     * Checks the current user's booking access, posts the matching message and loads the
     * slots when booking is allowed.
     */
    fun loadAppointments(gpType: String = "", sortAscending: Boolean = false) {
        // Loading is posted before the user check, so observers see it on every path.
        postLoading(appointmentsLiveData)
        userRepository.getCurrentUser(null)
            .compose(RxSchedulers.applySchedulers())
            .subscribe({

                val searchFilterData = it.searchFilter.appointmentSettings

                // The first matching branch wins. Proxy access is checked first, so those users
                // get NONE whatever their appointment or practice flags are. The last two
                // conditions together cover every remaining case once expansion is known.
                when {
                    // No message when the patient has proxy access.
                    it.hasProxyAccess() -> postSuccess(messageLiveData, BookingMessageType.NONE)
                    // No message when appointments are not enabled for the user.
                    !it.appointment.isEnabled -> postSuccess(messageLiveData, BookingMessageType.NONE)
                    // Appointments are disabled at the practice.
                    !searchFilterData.isExpanded -> {
                        // Every branch that posts a message directly passes false here. Only the
                        // slot-loading path passes true.
                        checkBookingWindow(false)
                        postSuccess(messageLiveData, BookingMessageType.APPOINTMENT_DISABLED_AT_PRACTICE)
                    }
                    // Appointments are disabled for the patient.
                    searchFilterData.isExpanded && !searchFilterData.isVisible -> {
                        checkBookingWindow(false)
                        // The practice's access-request setting decides which of the two
                        // patient-disabled messages is shown.
                        val bookingMessage = if (it.searchFilter.isAccessRequestAllowed) {
                            BookingMessageType.PATIENT_DISABLED_WITH_REQUEST_ACCESS
                        } else {
                            BookingMessageType.PATIENT_DISABLED_MESSAGE_FOR_PATIENT
                        }
                        postSuccess(messageLiveData, bookingMessage)
                    }
                    // Appointments are enabled: load the slots unless the booking limit has been reached.
                    searchFilterData.isExpanded && searchFilterData.isVisible -> {
                        when {
                            // Slots load only when isNotificationsEnabled is false. When it is
                            // true, the limit-reached message is shown instead.
                            !it.isNotificationsEnabled -> {
                                checkBookingWindow(true)
                                pendingMessage = BookingMessageType.HIDE_MESSAGE_WINDOW
                                loadAppointmentProperties(sortAscending, gpType)
                            }
                            else -> {
                                // Show the limit reached message.
                                checkBookingWindow(false)
                                postSuccess(messageLiveData, BookingMessageType.MAX_BOOKING_LIMIT_REACHED)
                            }
                        }
                    }
                }

            }, {
                // The user could not be loaded.
                checkBookingWindow(false)
                // A failed user lookup is posted as a success carrying this message, not as an
                // error.
                postSuccess(messageLiveData, BookingMessageType.REMOVE_GP_APPOINTMENT)
            })
            .also { disposables.add(it) }
    }

    /**
     * Loads the appointment properties and then the GP appointment slots.
     */
    private fun loadAppointmentProperties(sortAscending: Boolean, gpType: String) {
        // Slots are requested only after the properties succeed. EmptyPropertiesException maps to
        // NO_AVAILABLE_APPOINTMENT, and any other failure posts an error with an empty message.
        slotRepository.fetchAppointmentProperties(null)
            .compose(RxSchedulers.io())
            .subscribe(
                { loadGpAppointments(gpType, sortAscending) },
                {
                    // No available appointments, or a generic error.
                    when (it) {
                        is AppointmentPropertiesSaver.EmptyPropertiesException -> postSuccess(messageLiveData, BookingMessageType.NO_AVAILABLE_APPOINTMENT)
                        else -> postError(messageLiveData, "")
                    }
                }
            )
            .also { disposables.add(it) }
    }

    /**
     * Passes the enabled flag to the booking use case. Errors are ignored.
     */
    private fun checkBookingWindow(enabled: Boolean) {
        // Both callbacks are empty, so the result and any failure never reach the UI.
        bookingRepository.buildSetBiometric(enabled)
            .compose(RxSchedulers.io())
            .subscribe({ }, { })
            .also { disposables.add(it) }
    }
}
