/*
 * Releases the held slot recorded in the cached BookingFormState by passing its hold reference to
 * the session API. The form is read when execute is called, and with no hold a null reference is
 * sent.
 */
package app.booking

import com.rennevo.network.UserSessionApiService

import app.articles.BaseUseCase

import app.model4.BookingFormState

import app.repo.CacheManager

import io.reactivex.rxjava3.core.Completable

class ReleaseAppointmentUseCase(apiService: UserSessionApiService, context: CacheManager) :
    BaseUseCase<Completable, Void>(apiService, context) {

    override fun execute(u: Void?): Completable {
        val formState = cacheManager.get(BookingFormState::class.java)
        return apiService.releaseAppointment(formState.hold?.holdReference)
    }
}
