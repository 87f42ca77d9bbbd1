/*
 * On subscription, writes the given string, null included, to the booking form's referralCode and
 * saves the form, replacing any earlier value.
 */
package app.booking

import app.articles.BaseUseCase
import app.model4.BookingFormState
import app.repo.CacheManager
import com.rennevo.network.UserSessionApiService
import io.reactivex.rxjava3.core.Completable

class SetBookingReference(apiService: UserSessionApiService, cacheContext: CacheManager) :
    BaseUseCase<Completable, String?>(apiService, cacheContext) {

    private fun saveReference(reference: String?) {
        serviceLocator.get(BookingFormState::class.java).let {
            it.referralCode = reference
            serviceLocator.save(it)
        }
    }

    override fun run(reference: String?): Completable {
        return Completable.fromAction { saveReference(reference) }
    }
}
