/*
 * Clears stored reminder bookkeeping by removing two keys from the secure file-system cache, only
 * when the returned Completable is subscribed.
 */
package app.medication.reminders

import app.articles.BaseUseCase
import app.repo.CacheManager
import app.repo.PreferenceKeys
import com.rennevo.network.UserSessionApiService
import io.reactivex.rxjava3.core.Completable

class ClearCacheUseCase(private val apiService: UserSessionApiService, private val cacheContext: CacheManager) : BaseUseCase<Completable, Void?>(apiService, cacheContext) {

    override fun buildObservable(params: Void?): Completable {
        return Completable.fromAction {
            // DeleteReminderUseCase removes this same last-update key, so either use case leaves
            // no stored reminder update time.
            val cacheManager = serviceLocator.getSingleValueCache(CacheManager.StorageType.FILE_SYSTEM_SECURE)
            cacheManager.remove(PreferenceKeys.SHOWN_DELETED_REMINDERS_KEY)
            cacheManager.remove(PreferenceKeys.REMINDER_LAST_UPDATE_TIME_KEY)
        }
    }
}
