/*
 * Reads CAN_SHOW_WIDGET_PROMPT_KEY from the FILE_SYSTEM_SECURE cache and emits it as a
 * Single<Boolean>, the same key that the clear use case sets to false.
 */
package app.security.usecase

import app.articles.BaseActionUseCase
import app.articles.UseCasesWrapper
import app.cache.SingleValueCache
import app.repo.CacheManager
import app.repo.PreferenceKeys
import io.reactivex.rxjava3.core.Single

class FileSystemSecureCheckUseCase(private val useCasesWrapper: UseCasesWrapper) :
    BaseActionUseCase<Single<Boolean>, Void?>(
        useCasesWrapper.authorizationUseCase,
        useCasesWrapper.cacheContext
    ) {

    override fun execute(unit: Void?): Single<Boolean> {
        // fromCallable postpones the cache read until subscription, so each subscriber sees the
        // value stored at that moment rather than when execute was called.
        return Single.fromCallable {
            isFileSystemSecure
        }

    }

    /**
     * The cache is looked up again on every access, and true is passed as the fallback argument to
     * get.
     */
    private val isFileSystemSecure: Boolean
        get() {
            val fileSystemSecureCache: SingleValueCache =
                cacheManager.getSingleValueCache(CacheManager.StorageType.FILE_SYSTEM_SECURE)
            return fileSystemSecureCache.get(
                PreferenceKeys.CAN_SHOW_WIDGET_PROMPT_KEY,
                Boolean::class.java,
                true
            )
        }
}
