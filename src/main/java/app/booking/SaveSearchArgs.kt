/*
 * On subscribe, writes the search args into the cached form state and view state and saves both.
 * The searchType goes to selectedLocation, the same field SaveCareProviderSelection sets, so
 * whichever runs last wins.
 */
package app.booking

import app.articles.BaseUseCase
import app.model4.BookingFormState
import app.model4.BookingViewState
import app.model5.MessageModel
import app.repo.CacheManager
import com.rennevo.network.UserSessionApiService
import io.reactivex.rxjava3.core.Completable

class SaveSearchArgs constructor(
    apiService: UserSessionApiService,
    cacheContext: CacheManager) : BaseUseCase<Completable, SaveSearchArgs.Args?>(apiService, cacheContext) {

    class Args(val geoLocation: String?,
        val postCode: String?, val searchType: MessageModel?)


    /**
     * With null args, lastName, email and selectedLocation are all set to null.
     */
    override fun buildUseCase(args: Args?): Completable {
        return Completable.fromAction {
            val bookingFormState = cacheContext.get(BookingFormState::class.java)
            bookingFormState.lastName = args?.geoLocation
            bookingFormState.email = args?.postCode
            cacheContext.save(bookingFormState)

            val bookingViewState = cacheContext.get(BookingViewState::class.java)
            bookingViewState.selectedLocation = args?.searchType
            cacheContext.save(bookingViewState)
        }
    }
}
