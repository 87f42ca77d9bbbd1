/*
 * Writes the given Boolean under the partial sign-out key in the secure single-value cache.
 */
package app.authorization

import app.articles.BaseUseCase
import app.repo.CacheManager
import app.repo.CacheManager.StorageType
import app.repo.PreferenceKeys
import com.rennevo.network.UserSessionApiService
import io.reactivex.rxjava3.core.Completable

class StoreSessionFlag(
    userSessionApiService: UserSessionApiService,
    cacheContext: CacheManager
): BaseUseCase<Completable, Boolean>(userSessionApiService, cacheContext) {
    override fun fetchSession(args: Boolean): Completable {
        // fromAction defers the write until subscription, so calling fetchSession without
        // subscribing stores nothing.
        return Completable.fromAction {
            cacheContext
                .getSingleValueCache(StorageType.FILE_SYSTEM_SECURE)
                .put(PreferenceKeys.PARTIAL_SIGNOUT_KEY, args)
        }

    }
}
