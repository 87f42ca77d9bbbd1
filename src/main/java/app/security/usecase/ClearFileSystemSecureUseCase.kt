/*
 * Writes false to CAN_SHOW_WIDGET_PROMPT_KEY in the FILE_SYSTEM_SECURE single-value cache,
 * deferred inside a Completable so that nothing is written until a subscriber arrives.
 */
package app.security.usecase

import app.articles.BaseUseCase
import app.articles.UseCasesWrapper
import app.cache.SingleValueCache
import app.repo.CacheManager
import app.repo.PreferenceKeys
import io.reactivex.rxjava3.core.Completable

class ClearFileSystemSecureUseCase(private val useCasesWrapper: UseCasesWrapper) :
    BaseUseCase<Completable, Void?>(useCasesWrapper.userSessionApiService, useCasesWrapper.cacheContext) {
    override fun execute(unit: Void?): Completable {
        // fromAction runs the write on every subscription, and repeating it does no harm because
        // the same false value is saved each time.
        return Completable.fromAction {
            clearFileSystemSecure()
        }
    }

    private fun clearFileSystemSecure() {
        val fileSystemSecureCache: SingleValueCache =
            cacheManager.getSingleValueCache(CacheManager.StorageType.FILE_SYSTEM_SECURE)
        fileSystemSecureCache.save(
            PreferenceKeys.CAN_SHOW_WIDGET_PROMPT_KEY,
            false
        )
    }

}
