/*
 * Reads the notification-prompt flag from the secure file-system single-value cache and emits it
 * as a Single. The read is wrapped in Single.fromCallable, so it happens on each subscription, not
 * when execute is called.
 */
package app.reminders.usecase

import app.articles.BaseActionUseCase
import app.articles.UseCasesWrapper
import app.repo.CacheManager
import app.repo.PreferenceKeys
import io.reactivex.rxjava3.core.Single

class FileSystemFlagQuery(
    private val useCasesWrapper: UseCasesWrapper
) : BaseActionUseCase<Single<Boolean>, Void>(
    useCasesWrapper.authorizationUseCase,
    useCasesWrapper.cacheContext
) {

    private fun readFlag(useCase: FileSystemFlagQuery): Boolean {
        val cache = useCase.cacheContext.getSingleValueCache(CacheManager.StorageType.FILE_SYSTEM_SECURE)
        // A missing key yields true, so the prompt stays allowed until FileSystemFlagReset stores
        // false.
        return cache.get(PreferenceKeys.CAN_SHOW_NOTIFICATION_PROMPT_KEY, Boolean::class.java, true)
    }

    override fun execute(request: Void?): Single<Boolean> =
        Single.fromCallable { readFlag(this) }
}
