package app.authorization

import app.articles.BaseUseCase
import app.repo.CacheManager
import app.repo.CacheManager.StorageType
import app.repo.PreferenceKeys
import com.rennevo.network.UserSessionApiService
import io.reactivex.rxjava3.core.z_2

class GetCachedLong(
    apiService: UserSessionApiService,
    cacheContext: CacheManager
): BaseUseCase<z_2<Long>, Void?>(apiService, cacheContext)  {
    override fun fetchSession(args: Void?): z_2<Long> {
        // Reads the stored login count when subscribed; yields 0 when nothing is stored.
        return z_2.fromCallable {
            cacheContext.getSingleValueCache(StorageType.FILE_SYSTEM_SECURE)
                .getValueOrDefault(PreferenceKeys.USER_LOGIN_COUNT_KEY, Long::class.javaPrimitiveType, 0L) ?: 0L
        }
    }
}
