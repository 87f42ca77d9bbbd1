/*
 * On subscription, enables the booking view state's loadState, clears its label and saves it.
 * AvailableAppointmentsLoader then fetches from the network on its next run instead of serving
 * cached days.
 */
package app.booking

import app.articles.BaseUseCase
import app.model4.BookingViewState
import app.repo.CacheManager
import com.rennevo.network.UserSessionApiService
import io.reactivex.rxjava3.core.Completable

class ResetBookingState(apiService: UserSessionApiService, cacheContext: CacheManager) :
    BaseUseCase<Completable, Void?>(apiService, cacheContext) {

    private fun resetState() {
        serviceLocator.get(BookingViewState::class.java).let { state ->
            state.loadState.isEnabled = true
            state.loadState.label = null

            serviceLocator.save(state)
        }
    }

    override fun run(params: Void?): Completable {
        return Completable.fromAction { resetState() }
    }
}
