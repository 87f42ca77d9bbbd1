/*
 * Stores a Boolean under LOCATION_ENABLED_KEY in the secure file-system cache, the entry
 * SecureFlagReader reads, deferring the write until the returned Completable is subscribed.
 */
package app.booking

import app.articles.BaseUseCase
import app.repo.CacheManager
import app.repo.PreferenceKeys
import io.reactivex.rxjava3.core.Completable

class SecureFlagWriter(apiService:  com.rennevo.network.UserSessionApiService,cacheContext: CacheManager):
    BaseUseCase<Completable, SecureFlagWriter.Args?>(apiService,cacheContext) {

    data class Args(
        val status: Boolean,
    )

    override fun execute(args: Args?): Completable {
        return Completable.fromAction{ writeSecureFlag(args) }
    }

    private fun writeSecureFlag(args: Args?) {
        val cache = serviceLocator.getSingleValueCache(CacheManager.StorageType.FILE_SYSTEM_SECURE)
        // With null args the stored value is null rather than a Boolean.
        cache.put(PreferenceKeys.LOCATION_ENABLED_KEY, args?.status)
    }

}
