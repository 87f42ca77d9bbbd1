/*
 * Reads the stored login count from the secure single-value cache as a Single, giving 0 when no
 * count is stored.
 */
package app.authorization

import app.articles.BaseUseCase
import app.repo.CacheManager
import app.repo.CacheManager.StorageType
import app.repo.PreferenceKeys
import com.rennevo.network.UserSessionApiService
import io.reactivex.rxjava3.core.Single

class GetCachedLong(
    apiService: UserSessionApiService,
    cacheContext: CacheManager
): BaseUseCase<Single<Long>, Void?>(apiService, cacheContext)  {
    override fun fetchSession(args: Void?): Single<Long> {
        return Single.fromCallable {
            // Runs only on subscription. A null returned by getOrDefault is also turned into 0L,
            // so the Single never emits null.
            cacheContext.getSingleValueCache(StorageType.FILE_SYSTEM_SECURE)
                .getOrDefault(PreferenceKeys.USER_LOGIN_COUNT_KEY, Long::class.javaPrimitiveType, 0L) ?: 0L
        }
    }
}
