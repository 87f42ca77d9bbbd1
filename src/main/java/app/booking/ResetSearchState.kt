/*
 * On subscribe, saves a newly constructed BookingFormState to the cache, so later reads of the
 * form state see its default values instead of earlier input.
 */
package app.booking

import app.articles.BaseUseCase
import app.model4.BookingFormState
import app.repo.CacheManager
import com.rennevo.network.UserSessionApiService
import io.reactivex.rxjava3.core.Completable

class ResetSearchState constructor(
    apiService: UserSessionApiService,
    cacheContext: CacheManager
) : BaseUseCase<Completable, Void?>(apiService, cacheContext) {

    override fun buildUseCase(v: Void?): Completable {
        return Completable.fromAction {
            val bookingFormState = BookingFormState()
            cacheContext.save(bookingFormState)
        }
    }
}
