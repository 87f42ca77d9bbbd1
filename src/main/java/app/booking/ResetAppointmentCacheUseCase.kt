/*
 * Empties the ProviderService and AvailableDate caches, each with clear(true), inside a
 * Completable.
 */
package app.booking

import com.rennevo.network.UserSessionApiService

import app.articles.BaseUseCase

import app.model4.AvailableDate
import app.model4.ProviderService

import app.repo.CacheManager

import io.reactivex.rxjava3.core.Completable

class ResetAppointmentCacheUseCase(
    apiService: UserSessionApiService, cacheContext: CacheManager
) : BaseUseCase<Completable, Void>(apiService, cacheContext) {

    private val userSessionApiService: UserSessionApiService

    private val cacheContext: CacheManager

    private fun clearCaches() {
        // The clears go through the inherited cacheManager, not the cacheContext field set in
        // init.
        this@ResetAppointmentCacheUseCase.cacheManager.getCache(ProviderService::class.java).clear(true)
        this@ResetAppointmentCacheUseCase.cacheManager.getCache(AvailableDate::class.java).clear(true)
    }

    override fun execute(u: Void?): Completable {
        // fromAction defers the clearing until subscription: calling execute alone changes
        // nothing, and each subscription clears again.
        return Completable.fromAction { clearCaches() }
    }

    init {
        this.userSessionApiService = apiService
        this.cacheContext = cacheContext
    }
}
