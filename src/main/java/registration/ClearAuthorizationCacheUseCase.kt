/*
 * Clears one stored flag from the secure file-system single-value cache when the returned
 * Completable is subscribed; the parameter is ignored and no API call is made.
 */
package registration

import com.rennevo.network.AuthorizationApiService
import io.reactivex.rxjava3.core.Completable
import app.repo.CacheManager
import app.repo.PreferenceKeys
import app.articles.BaseActionUseCase

class ClearAuthorizationCacheUseCase(
    private var apiService: AuthorizationApiService,
    private var cacheContext: CacheManager
) : BaseActionUseCase<Completable, Nothing?>(
    apiService,
    cacheContext
) {

    override fun execute(t: Nothing?): Completable =
        Completable.fromAction {
            // fromAction defers the clear until subscription; the key is the one
            // GetStoredFlagUseCase reads and StoreLoginFlagsUseCase writes.
            serviceLocator.getSingleValueCache(CacheManager.StorageType.FILE_SYSTEM_SECURE)
                .clear(PreferenceKeys.NHS_PERSISTENT_MSG_KEY)
        }

}
