/*
 * Copies the status flag into hasBack on the cached BookingViewState and saves it back, once the
 * returned Completable is subscribed.
 */
package app.booking

import app.api.model.Coordinate
import app.articles.BaseUseCase
import app.model4.BookingViewState
import app.repo.CacheManager
import io.reactivex.rxjava3.core.Completable

class StatusRecordSetter(apiService: com.rennevo.network.UserSessionApiService,cacheContext: CacheManager):
    BaseUseCase<Completable, StatusRecordSetter.Args?>(apiService,cacheContext) {

    data class Args(
        val status: Boolean,
        val coordinate: Coordinate?,
    )

    override fun execute(args: Args?): Completable {
        return Completable.fromAction{ authOrReg(args) }
    }

    private fun authOrReg(args: Args?) {
        val bookingViewModel =   serviceLocator.get(BookingViewState::class.java)
        // args must be non-null; otherwise the assertion throws inside fromAction and the
        // Completable ends with that error instead of saving.
        bookingViewModel.hasBack = args?.status!!
        serviceLocator.save(bookingViewModel)
    }

}
