/*
 * On subscribe, stores the given selection as the selectedLocation of the cached BookingViewState
 * and saves that state back. A null selection is stored as null, which clears any earlier choice.
 */
package app.booking

import app.articles.BaseUseCase
import app.model4.BookingViewState
import app.model5.MessageModel
import app.repo.CacheManager
import com.rennevo.network.UserSessionApiService
import io.reactivex.rxjava3.core.Completable

class SaveCareProviderSelection constructor(
    apiService: UserSessionApiService,
    cacheContext: CacheManager
) : BaseUseCase<Completable, MessageModel?>(apiService, cacheContext) {

    override fun buildUseCase(selection: MessageModel?): Completable {
        return Completable.fromAction {
            val bookingViewState = cacheContext.get(BookingViewState::class.java)
            bookingViewState.selectedLocation = selection
            cacheContext.save(bookingViewState)
        }
    }
}
