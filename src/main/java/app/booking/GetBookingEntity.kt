/*
 * Emits the cached BookingFormState. The cache is read only when the Observable is subscribed,
 * once for each subscription.
 */
package app.booking

import app.articles.BaseUseCase
import app.model4.BookingFormState
import app.repo.CacheManager
import com.rennevo.network.UserSessionApiService
import io.reactivex.rxjava3.core.Observable

class GetBookingEntity(private val apiService: UserSessionApiService, private val cacheContext: CacheManager) :
    BaseUseCase<Observable<BookingFormState>, Void?>(apiService, cacheContext) {

    private fun loadBookingEntity(): BookingFormState {
        return cacheContext.get(BookingFormState::class.java)
    }

    override fun run(params: Void?): Observable<BookingFormState> {
        return Observable.fromCallable { loadBookingEntity() }
    }
}
