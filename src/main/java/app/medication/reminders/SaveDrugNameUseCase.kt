/*
 * Appends a drug name to the "$"-separated string under the shown-deleted-reminders key in the
 * secure file-system cache. The work is deferred until the Completable is subscribed.
 */
package app.medication.reminders

import app.articles.BaseUseCase
import app.articles.UseCasesWrapper
import app.repo.CacheManager
import app.repo.PreferenceKeys
import io.reactivex.rxjava3.core.Completable

class SaveDrugNameUseCase (private val useCasesWrapper: UseCasesWrapper) : BaseUseCase<Completable, String>(useCasesWrapper.userSessionApiService,useCasesWrapper.cacheContext) {

    fun saveDrugName(drugName: String?): Completable {
        return Completable.fromAction {
            // A null name completes without reading or writing the cache.
            if (drugName != null) {
                val cache = cacheContext.getSingleValueCache(CacheManager.StorageType.FILE_SYSTEM_SECURE)
                // An empty or missing value stores the name alone. Otherwise stored "a" plus name
                // "b" becomes "a$b". A repeated name is appended again, with no check for
                // duplicates.
                val localDeletedReminderStoreStr: String =
                    cache.get(PreferenceKeys.SHOWN_DELETED_REMINDERS_KEY, String::class.java) ?: ""
                // Stored as a "$"-separated list
                cache.save(
                    PreferenceKeys.SHOWN_DELETED_REMINDERS_KEY,
                    if (localDeletedReminderStoreStr.isEmpty()) drugName else "$localDeletedReminderStoreStr$$drugName"
                )
            }
        }
    }
}
