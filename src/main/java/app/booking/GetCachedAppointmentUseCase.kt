package app.booking

import com.rennevo.network.UserSessionApiService

import app.articles.BaseUseCase

import app.imagerow.ScreenState

import io.reactivex.rxjava3.core.d0_2
import io.reactivex.rxjava3.core.z_2

import app.repo.CacheManager

import app.model5.MessageModel

/**
 * Use-case reading the message model kept in the cached screen state
 */
class GetCachedAppointmentUseCase(apiService: UserSessionApiService, cacheContext: CacheManager) :
    BaseUseCase<z_2<MessageModel>, Void>(apiService, cacheContext) {

    private val userSessionApiService: UserSessionApiService

    private val cacheContext: CacheManager

    init {
        this.userSessionApiService = apiService
        this.cacheContext = cacheContext
    }

    /**
     * Without a cached ScreenState, the fallback built from noValue is returned and the location
     * is never read.
     */
    fun buildQuery(u: Void?): z_2<MessageModel> {
        val state = this.cacheContext[ScreenState::class.java]
        return if (state != null) {
            z_2.l<MessageModel> { readCachedBooking(state) }
        } else z_2.f<MessageModel> { noValue() }

    }

    private fun readCachedBooking(state: ScreenState): MessageModel {
        val location = state.selectedLocation
        // This throws NullPointerException when the state exists but selectedLocation is null,
        // because buildQuery checks only the state.
        return location!!
    }

    private fun noValue(): d0_2<MessageModel>? {
        return null
    }
}
