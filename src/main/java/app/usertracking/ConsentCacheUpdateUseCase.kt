/*
 * Turns one boolean into a write of the enabled flag on the cached ViewState, wrapped in a
 * Completable so callers can chain it with other work.
 */
package app.usertracking

import com.rennevo.network.UserSessionApiService
import app.articles.BaseUseCase
import app.flags.ViewState
import io.reactivex.rxjava3.core.Completable

class ConsentCacheUpdateUseCase(
    service: UserSessionApiService?,
    private val cacheContext: app.repo.CacheManager
) : BaseUseCase<Completable, Boolean>(service, cacheContext) {

    fun updateConsentCache(value: Boolean): Completable {
        // Nothing is read or saved until the returned Completable is subscribed.
        return Completable.fromAction { applyConsentCache(value) }
    }

    private fun applyConsentCache(value: Boolean) {
        // With no cached state, a new ViewState is created and saved.
        val initialState = cacheContext.get(ViewState::class.java) ?: ViewState()
        initialState.setEnabled(value)
        cacheContext.save(initialState)
    }
}
