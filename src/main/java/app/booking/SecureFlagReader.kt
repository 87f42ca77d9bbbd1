/*
 * Reports the Boolean stored under LOCATION_ENABLED_KEY in the secure file-system single-value
 * cache, the same entry SecureFlagWriter writes.
 */
package app.booking

import app.articles.BaseUseCase
import app.repo.CacheManager
import app.repo.PreferenceKeys
import io.reactivex.rxjava3.core.Single

class SecureFlagReader(private val apiService: com.rennevo.network.UserSessionApiService,private val cacheContext: CacheManager):
    BaseUseCase<Single<Boolean>, Void>(apiService,cacheContext) {

    override fun execute(arg: Void?): Single<Boolean> {
        // Single.just takes an already computed value, so the cache is read when execute is
        // called, not when the Single is subscribed.
        return Single.just(loadSecureFlag())
    }

    private fun loadSecureFlag(): Boolean {
        val cache = serviceLocator.getSingleValueCache(CacheManager.StorageType.FILE_SYSTEM_SECURE)
        return cache.get(PreferenceKeys.LOCATION_ENABLED_KEY, Boolean::class.java, true)
    }

}
