/*
 * Reads a cached BooleanSetting, treating a missing one as false, and overwrites it with false so
 * that a true value is reported only once.
 */
package app.settings2

import app.articles.BaseUseCase
import app.config.BooleanSetting
import app.repo.CacheManager
import com.rennevo.network.UserSessionApiService
import io.reactivex.rxjava3.core.Observable
import java.util.concurrent.Callable

class ConsumeFlagUseCase(apiService: UserSessionApiService, cacheContext: CacheManager) :
    BaseUseCase<Observable<Boolean>, Void?>(apiService, cacheContext) {
    // Returns the stored flag and resets it to false
    override fun execute(v: Void?): Observable<Boolean> {
        // fromCallable defers the read and the reset to subscription time, and each subscription
        // repeats them. A second subscription after a true value therefore gets false.
        return Observable.fromCallable<Boolean>(Callable {
            val flag: BooleanSetting? =
                cacheContext.get(BooleanSetting::class.java)
            val isEnabled = flag != null && flag.enabled

            cacheContext.save(BooleanSetting(false))

            isEnabled
        })
    }
}
