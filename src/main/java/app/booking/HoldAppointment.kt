/*
 * Holds the slot selected on the booking form through the API. The response is mapped to a
 * HeldSlot, which is recorded on the form state with the request's reference and new-booking flag.
 * The form is then saved and the HeldSlot is emitted.
 */
package app.booking

import app.articles.BaseUseCase
import app.api.model.HeldAppointment
import app.mapper3.PatientInfoMapper
import app.model4.BookingFormState
import app.model4.HeldSlot
import app.repo.CacheManager
import app.request.SlotBookingRequest
import com.rennevo.network.UserSessionApiService
import io.reactivex.rxjava3.core.Observable

class HoldAppointment(
    private val apiService: UserSessionApiService,
    val cacheContext: CacheManager
) : BaseUseCase<Observable<HeldSlot>, HoldAppointment.HoldRequest?>(apiService, cacheContext) {
    /**
     * reference is copied to the form's reference, and newBooking becomes payNow.
     */
    class HoldRequest(
        private val reference: String?,
        private val newBooking: Boolean
    ) {
        val isNewBooking: Boolean
            get() = newBooking

        fun getReference(): String? {
            return reference
        }
    }

    private val mapper: PatientInfoMapper = PatientInfoMapper()
    /**
     * Read once when the use case is built. Each run then updates and saves this same instance
     * rather than reading the cache again.
     */
    private val bookingEntity: BookingFormState? = cacheContext.get(
        BookingFormState::class.java
    )

    /**
     * Sends the location name, the service name and the selected slot's id; the form state must be
     * present.
     */
    private fun buildHoldRequest(): SlotBookingRequest {
        return SlotBookingRequest(
            bookingEntity!!.locationName, bookingEntity.selectedService?.name, bookingEntity.selectedSlot?.id
        )
    }

    /**
     * A null request stores a null reference and payNow false. Saving happens inside the map, so
     * nothing is stored until a subscriber receives the API response.
     */
    override fun run(request: HoldRequest?): Observable<HeldSlot> {
        return apiService.getHoldAppointments(buildHoldRequest())
            .map { holdAppointmentResponse: HeldAppointment ->
                mapper.map(
                    holdAppointmentResponse
                )
            }
            .map { appointmentBookingEntity: HeldSlot ->
                val q: BookingFormState? = bookingEntity

                if (q != null) {
                    q.hold = appointmentBookingEntity

                    q.reference = request?.getReference()
                    q.payNow = request?.isNewBooking ?: false
                    cacheContext.save(q)
                } else {
                    val q = BookingFormState()
                    q.hold = appointmentBookingEntity

                    q.reference = request?.getReference()
                    q.payNow = request?.isNewBooking ?: false
                    cacheContext.save(q)
                }

                appointmentBookingEntity
            }
    }
}
