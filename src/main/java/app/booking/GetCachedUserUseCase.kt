package app.booking

import com.rennevo.network.UserSessionApiService

import app.articles.BaseUseCase

import app.imagerow.ScreenState

import io.reactivex.rxjava3.core.d0_2
import io.reactivex.rxjava3.core.z_2

import app.repo.CacheManager

import app.model5.MessageModel

class GetCachedUserUseCase(apiService: UserSessionApiService, cacheContext: CacheManager) :
    BaseUseCase<z_2<MessageModel>, Void>(apiService, cacheContext) {

    private val userSessionApiService: UserSessionApiService

    private val cacheContext: CacheManager

    init {
        this.userSessionApiService = apiService
        this.cacheContext = cacheContext
    }

    fun buildQuery(u: Void?): z_2<MessageModel> {
        val state = this.cacheContext[ScreenState::class.java]
        // Checks both the state and selectedLocation before reading, so the !! in readUser sees a
        // location that was present when the query was built.
        return if (state != null && state.selectedLocation != null) z_2.l<MessageModel> {
            readUser(
                state
            )
        } else z_2.f<MessageModel> { noUser() }
    }

    private fun readUser(state: ScreenState): MessageModel {
        val location = state.selectedLocation
        return location!!
    }

    private fun noUser(): d0_2<MessageModel>? {
        return null
    }
}
