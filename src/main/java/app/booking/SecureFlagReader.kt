package app.booking

import app.articles.BaseUseCase
import app.repo.CacheManager
import app.repo.PreferenceKeys
import io.reactivex.rxjava3.core.z_2

class SecureFlagReader(private val apiService: com.rennevo.network.UserSessionApiService,private val cacheContext: CacheManager):
    BaseUseCase<z_2<Boolean>, Void>(apiService,cacheContext) {

    override fun execute(arg: Void?): z_2<Boolean> {
        // The flag is read when execute is called, not on subscription, so the result holds the
        // value at that moment.
        return z_2.m(loadSecureFlag())
    }

    private fun loadSecureFlag(): Boolean {
        val cache = serviceLocator.getSingleValueCache(CacheManager.StorageType.FILE_SYSTEM_SECURE)
        return cache.get(PreferenceKeys.LOCATION_ENABLED_KEY, Boolean::class.java, true)
    }

}
