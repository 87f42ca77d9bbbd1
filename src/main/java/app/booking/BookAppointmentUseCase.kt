/*
 * Books the appointment described by the cached booking form and stores the result. execute builds
 * the request from BookingFormState, calls the session API and maps the reply with
 * EncounterMapper. It then writes back to the cache: the form gets the reason, and the
 * BookAppointmentResponse cache receives the new entity. The fields are assigned in the init block
 * and read through the three public getters.
 */
package app.booking

import com.rennevo.network.UserSessionApiService

import app.model4.BookingFormState
import app.model4.BookAppointmentResponse
import app.articles.BaseUseCase

import app.mapper3.EncounterMapper

import app.repo.EntityCache

import app.request.AppointmentCancelRequest

import app.repo.CacheManager

import io.reactivex.rxjava3.core.Observable

class BookAppointmentUseCase(
    apiService: UserSessionApiService, cacheContext: CacheManager
) : BaseUseCase<Observable<BookAppointmentResponse>, Void>(apiService, cacheContext) {

    private val userSessionApiService: UserSessionApiService

    private val cacheContext: CacheManager
    private val appointmentCache: EntityCache<BookAppointmentResponse>
    private val bookingMapper: EncounterMapper

    /**
     * The form is read at call time; a missing hold or selected service puts null into the request
     * instead of failing.
     */
    private fun buildBookingRequest(): AppointmentCancelRequest {
        val formState = this.cacheContext.get(BookingFormState::class.java)
        val hold = formState.hold
        return AppointmentCancelRequest(
            hold?.holdReference, formState.firstName, formState.heldUntil(), formState.postcode, formState.address,
            formState.referralCode, formState.promoCode, formState.locationName, formState.selectedService?.careProviderId
        )
    }

    override fun execute(u: Void?): Observable<BookAppointmentResponse> {
        // The request is built when execute is called, not when the Observable is subscribed, so
        // form changes made after this call are not sent.
        return this.userSessionApiService.bookAppointment(buildBookingRequest())
            .map { bookAppointmentResponse -> bookingMapperValue.map(bookAppointmentResponse) }
            .map { appointmentBookingEntity ->
                val formState =
                    cacheContextValue[BookingFormState::class.java]
                // The form is fetched again from the cache here, and a null reason is stored as an
                // empty string.
                formState.setReason(appointmentBookingEntity.reason ?: "")
                // clear runs before add, so the add is not undone by the clear and the new entity
                // is what this step leaves behind.
                cache.clear(false)
                cache.add(appointmentBookingEntity)
                appointmentBookingEntity
            }
    }

    val cache: EntityCache<BookAppointmentResponse>
        get() = this.appointmentCache

    val cacheContextValue: CacheManager
        get() = this.cacheContext

    val bookingMapperValue: EncounterMapper
        get() = this.bookingMapper

    init {
        this.userSessionApiService = apiService
        this.cacheContext = cacheContext
        this.appointmentCache = cacheContext.getCache(BookAppointmentResponse::class.java)
        this.bookingMapper = EncounterMapper()
    }
}
