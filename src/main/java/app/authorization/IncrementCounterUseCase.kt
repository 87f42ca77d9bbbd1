/*
 * Adds one to the login count stored in the secure file-system cache each time the returned
 * Completable runs.
 */
package app.authorization

import app.articles.BaseUseCase
import app.repo.CacheManager
import app.repo.PreferenceKeys
import com.rennevo.network.UserSessionApiService
import io.reactivex.rxjava3.core.Completable

class IncrementCounterUseCase(apiService: UserSessionApiService, cacheContext: CacheManager) :
    BaseUseCase<Completable, Void>(apiService, cacheContext) {

    override fun buildUseCase(v: Void?): Completable {
        return Completable.fromAction {
            cacheContext.getSingleValueCache(CacheManager.StorageType.FILE_SYSTEM_SECURE)
                .apply {
                    // A missing entry reads as 0, so the first run stores 1; a stored 4 becomes 5.
                    val count = get(PreferenceKeys.USER_LOGIN_COUNT_KEY, Long::class.java, 0L)
                    put(PreferenceKeys.USER_LOGIN_COUNT_KEY, (count ?: 0L) + 1L)
                }
        }
    }
}
