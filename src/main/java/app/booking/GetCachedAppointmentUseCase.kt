/*
 * Returns, as a Single, the selected location held in the cached BookingViewState, or an error
 * when none is cached.
 */
package app.booking

import com.rennevo.network.UserSessionApiService

import app.articles.BaseUseCase

import app.model4.BookingViewState as ScreenState

import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.core.Single

import app.repo.CacheManager

import app.model5.MessageModel

/**
 * Use-case reading the message model kept in the cached screen state
 */
class GetCachedAppointmentUseCase(apiService: UserSessionApiService, cacheContext: CacheManager) :
    BaseUseCase<Single<MessageModel>, Void>(apiService, cacheContext) {

    private val userSessionApiService: UserSessionApiService

    private val cacheContext: CacheManager

    init {
        this.userSessionApiService = apiService
        this.cacheContext = cacheContext
    }

    override fun execute(u: Void?): Single<MessageModel> {
        val state = this.cacheContext[ScreenState::class.java]
        // The check runs when execute is called, but the location is read again when the Single is
        // subscribed; fromCallable turns any exception at that point into an error.
        return if (state?.selectedLocation != null) {
            Single.fromCallable<MessageModel> { readCachedBooking(state) }
        } else Single.defer<MessageModel> { noValue() }

    }

    private fun readCachedBooking(state: ScreenState): MessageModel {
        val location = state.selectedLocation
        // execute checks selectedLocation before calling this,
        // so the location is not null here.
        return location!!
    }

    /**
     * RxJava's defer rejects this null source, so subscribers receive a NullPointerException error
     * instead of a value.
     */
    private fun noValue(): SingleSource<MessageModel>? {
        return null
    }
}
