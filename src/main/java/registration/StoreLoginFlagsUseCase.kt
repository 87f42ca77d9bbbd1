/*
 * On subscription, writes the first flag to the secure single-value cache and saves both flags in
 * serviceLocator as a ToggleState. GetStoredFlagUseCase reads the same key and object back.
 */
package registration

import com.rennevo.network.UserSessionApiService
import io.reactivex.rxjava3.core.Completable
import app.repo.CacheManager
import app.repo.PreferenceKeys
import account.linkage.ToggleState
import app.articles.BaseUseCase

class StoreLoginFlagsUseCase(
    apiService: UserSessionApiService,
    cacheContext: CacheManager?
) : BaseUseCase<Completable, StoreLoginFlagsUseCase.LoginFlags>(
    apiService,
    cacheContext
) {

    /**
     * Unlike the other use cases, this one takes a non-null parameter.
     */
    override fun execute(loginFlags: LoginFlags): Completable =
        Completable.fromAction {
            val cache = serviceLocator
                ?.getSingleValueCache(CacheManager.StorageType.FILE_SYSTEM_SECURE)

            // If no cache is returned the write is skipped, but the ToggleState below is still
            // saved.
            cache?.save(PreferenceKeys.NHS_PERSISTENT_MSG_KEY, loginFlags.first)
            serviceLocator.save(ToggleState(loginFlags.first, loginFlags.second))
        }

    /**
     * Both flags default to false.
     */
    class LoginFlags(
        val first: Boolean = false,
        val second: Boolean = false
    )

}
