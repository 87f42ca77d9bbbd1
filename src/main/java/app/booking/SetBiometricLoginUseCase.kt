/*
 * Writes the given boolean into the cached BookingViewState's loading field and saves the state,
 * wrapped in a Completable.
 */
package app.booking

import com.rennevo.network.UserSessionApiService

import app.articles.BaseUseCase

import app.model4.BookingViewState as ScreenState

import app.repo.CacheManager

import io.reactivex.rxjava3.core.Completable

class SetBiometricLoginUseCase(apiService: UserSessionApiService, cacheContext: CacheManager) :
    BaseUseCase<Completable, Boolean>(apiService, cacheContext) {

    fun buildSetBiometric(enabled: Boolean): Completable {
        // Nothing is written until the Completable is subscribed, and each subscription writes
        // again.
        return Completable.fromAction { setBiometric(enabled) }
    }

    private fun setBiometric(enabled: Boolean) {
        val state = cacheManager.get(ScreenState::class.java)
        state.loading = enabled
        cacheManager.save(state)
    }
}
