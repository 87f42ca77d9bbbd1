/*
 * Writes false to the notification-prompt flag in the secure file-system cache, the key that
 * FileSystemFlagQuery reads with a default of true. The write sits inside Completable.fromAction,
 * so nothing is stored until the returned Completable is subscribed, and it repeats on each
 * subscription.
 */
package app.reminders.usecase

import app.articles.BaseUseCase
import app.articles.UseCasesWrapper
import app.repo.CacheManager
import app.repo.PreferenceKeys
import io.reactivex.rxjava3.core.Completable

class FileSystemFlagReset(
    private val useCasesWrapper: UseCasesWrapper
) : BaseUseCase<Completable, Void>(
    useCasesWrapper.userSessionApiService,
    useCasesWrapper.cacheContext
) {

    private fun resetFlag(useCase: FileSystemFlagReset) {
        val cache = useCase.cacheContext.getSingleValueCache(CacheManager.StorageType.FILE_SYSTEM_SECURE)
        cache.put(PreferenceKeys.CAN_SHOW_NOTIFICATION_PROMPT_KEY, false)
    }

    override fun execute(request: Void?): Completable =
        Completable.fromAction { resetFlag(this) }
}
