/*
 * Reads a boolean flag from the secure single-value cache and emits it inside a ToggleState,
 * reusing the one held in serviceLocator when there is one.
 */
package registration

import com.rennevo.network.UserSessionApiService
import io.reactivex.rxjava3.core.Observable
import app.repo.CacheManager
import app.repo.PreferenceKeys
import account.linkage.ToggleState
import app.articles.BaseUseCase

class GetStoredFlagUseCase(
    apiService: UserSessionApiService,
    cacheContext: CacheManager?
) : BaseUseCase<Observable<ToggleState>, Nothing?>(
    apiService,
    cacheContext
) {

    override fun execute(t: Nothing?): Observable<ToggleState> {

        val cache = serviceLocator.getSingleValueCache(CacheManager.StorageType.FILE_SYSTEM_SECURE)
        // Falls back to false when nothing is stored under the key, e.g. before
        // StoreLoginFlagsUseCase has run.
        val flag = cache.get(PreferenceKeys.NHS_PERSISTENT_MSG_KEY, Boolean::class.java, false)
        val cached = serviceLocator.get(ToggleState::class.java)

        // A stored ToggleState is changed in place, so its second value is kept. Otherwise a new
        // one is built with false as its second value. The reads happen when execute is called,
        // not on subscription.
        return cached?.let {

            it.setEnabled(flag)
            Observable.just(it)
        }?:
        Observable.just(ToggleState(flag, false))
    }

}
