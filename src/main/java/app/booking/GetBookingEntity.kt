package app.booking

import app.articles.BaseUseCase
import app.model4.BookingFormState
import app.repo.CacheManager
import com.rennevo.network.UserSessionApiService
import io.reactivex.rxjava3.core.q_2

class GetBookingEntity(private val apiService: UserSessionApiService, private val cacheContext: CacheManager) :
    BaseUseCase<q_2<BookingFormState>, Void?>(apiService, cacheContext) {

    private fun loadBookingEntity(): BookingFormState {
        return cacheContext.get(BookingFormState::class.java)
    }

    override fun run(params: Void?): q_2<BookingFormState> {
        // The cache is read lazily at subscription, so each subscriber sees the form as stored at
        // that moment.
        return q_2.fromCallable { loadBookingEntity() }
    }
}
