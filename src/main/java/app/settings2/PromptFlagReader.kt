/*
 * Hands out a cached EnabledFlag only once, using a false flag when none is cached;
 * StoreBooleanFlagCompletable saves this same type.
 */
package app.settings2

import app.articles.BaseUseCase
import app.config.EnabledFlag
import app.repo.CacheManager
import com.rennevo.network.UserSessionApiService
import io.reactivex.rxjava3.core.Observable

class PromptFlagReader(apiService: UserSessionApiService, cacheContext: CacheManager) :
    BaseUseCase<Observable<EnabledFlag>, Void?>(apiService, cacheContext) {
    // Reads the cached flag once and then removes it from the cache
    public override fun execute(v: Void?): Observable<EnabledFlag> {
        // The read and the clear happen when execute is called, not at subscription, because
        // Observable.just takes a ready value. Calling execute without subscribing still clears
        // the flag.
        val cached: EnabledFlag? = cacheContext.get(EnabledFlag::class.java)
        val flag: EnabledFlag = if (cached != null) cached else EnabledFlag(false)

        cacheContext.clearCache(EnabledFlag::class.java)

        return Observable.just<EnabledFlag>(flag)
    }
}
