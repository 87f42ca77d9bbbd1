/*
 * Saves an EnabledFlag into the cache when the returned Completable is subscribed;
 * PromptFlagReader reads and clears that flag.
 */
package app.settings2

import app.articles.BaseUseCase
import app.config.EnabledFlag
import app.repo.CacheManager
import com.rennevo.network.UserSessionApiService
import io.reactivex.rxjava3.core.Completable

class StoreBooleanFlagCompletable(apiService: UserSessionApiService, cacheContext: CacheManager) :
    BaseUseCase<Completable?, Boolean?>(apiService, cacheContext) {
    override fun execute(enabled: Boolean?): Completable {
        return Completable.fromAction {
            // A null argument is stored as false.
            cacheContext.save(
                EnabledFlag((if (enabled != null) enabled else false)!!)
            )
        }
    }
}
