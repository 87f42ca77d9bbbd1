/*
 * On subscription, fills the user session's userId from the booking form's postcode and its email
 * from the form's address. This happens only when both session fields are null or empty, and a
 * missing form value becomes an empty string.
 */
package app.booking

import app.articles.BaseUseCase
import app.model4.BookingFormState
import app.repo.CacheManager
import com.rennevo.network.UserSessionApiService
import app.config.UserAccount
import io.reactivex.rxjava3.core.Completable

class InitServiceSelection(apiService: UserSessionApiService, cacheContext: CacheManager) :
    BaseUseCase<Completable, Void?>(apiService, cacheContext) {

    private fun initSelection() {
        // Fill empty session details from the booking form
        val userEntity = serviceLocator.get(UserAccount::class.java)
        val bookingEntity = serviceLocator.get(BookingFormState::class.java)

        // For example, userId "" and email null get filled; if either one already has text,
        // neither is changed and nothing is saved.
        if (userEntity.session.userId.isNullOrEmpty() && userEntity.session.email.isNullOrEmpty()) {
            userEntity.session.userId = if (bookingEntity!!.postcode != null) bookingEntity.postcode else ""
            userEntity.session.email = if (bookingEntity.address != null) bookingEntity.address else ""
            serviceLocator.save(userEntity)
        }
    }

    override fun run(params: Void?): Completable {
        return Completable.fromAction { initSelection() }
    }
}
