/*
 * Same lookup as GetCachedAppointmentUseCase: the Single yields the cached BookingViewState's
 * selectedLocation, or fails when the state or the location is missing.
 */
package app.booking

import com.rennevo.network.UserSessionApiService

import app.articles.BaseUseCase

import app.model4.BookingViewState as ScreenState

import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.core.Single

import app.repo.CacheManager

import app.model5.MessageModel

class GetCachedUserUseCase(apiService: UserSessionApiService, cacheContext: CacheManager) :
    BaseUseCase<Single<MessageModel>, Void>(apiService, cacheContext) {

    private val userSessionApiService: UserSessionApiService

    private val cacheContext: CacheManager

    init {
        this.userSessionApiService = apiService
        this.cacheContext = cacheContext
    }

    override fun execute(u: Void?): Single<MessageModel> {
        val state = this.cacheContext[ScreenState::class.java]
        // A missing state and a missing location both take the noUser branch.
        return if (state != null && state.selectedLocation != null) Single.fromCallable<MessageModel> {
            readUser(
                state
            )
        } else Single.defer<MessageModel> { noUser() }
    }

    private fun readUser(state: ScreenState): MessageModel {
        val location = state.selectedLocation
        return location!!
    }

    /**
     * The null source returned here makes Single.defer signal an error to the subscriber.
     */
    private fun noUser(): SingleSource<MessageModel>? {
        return null
    }
}
