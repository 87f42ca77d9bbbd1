/*
 * Saves a BooleanSetting with the given flag on subscription, the same type that
 * ConsumeFlagUseCase reads and resets.
 */
package app.settings2

import app.articles.BaseUseCase
import app.config.BooleanSetting
import app.repo.CacheManager
import com.rennevo.network.UserSessionApiService
import io.reactivex.rxjava3.core.Completable

class StoreFlagCompletable(apiService: UserSessionApiService, cacheContext: CacheManager) :
    BaseUseCase<Completable?, StoreFlagCompletable.StoreFlagArgs?>(apiService, cacheContext) {
    public override fun execute(args: StoreFlagArgs?): Completable {
        return Completable.fromAction {
            // A null args makes the Completable end with a NullPointerException, and nothing is
            // saved.
            cacheContext.save(BooleanSetting(args!!.isEnabled))
        }
    }

    class StoreFlagArgs(val isEnabled: Boolean)
}
