/*
 * On subscribe, stores the given flag as isTermsAccepted on the cached BookingFormState and saves
 * the state back. Other form fields keep their cached values.
 */
package app.booking

import app.articles.BaseUseCase
import app.model4.BookingFormState
import app.repo.CacheManager
import com.rennevo.network.UserSessionApiService
import io.reactivex.rxjava3.core.Completable

class SetSearchFlag constructor(
    apiService: UserSessionApiService,
    cacheContext: CacheManager
) : BaseUseCase<Completable, Boolean>(apiService, cacheContext) {

    override fun buildUseCase(flag: Boolean): Completable {
        return Completable.fromAction {
            val bookingFormState = cacheContext.get(BookingFormState::class.java)
            bookingFormState.isTermsAccepted = flag
            cacheContext.save(bookingFormState)
        }
    }
}
