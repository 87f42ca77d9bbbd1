/*
 * Deletes one reminder on the server after dropping the stored reminder last-update time.
 */
package app.medication.reminders

import app.articles.BaseUseCase
import app.articles.UseCasesWrapper
import app.repo.CacheManager
import app.repo.PreferenceKeys
import io.reactivex.rxjava3.core.Completable

class DeleteReminderUseCase(private val useCasesWrapper: UseCasesWrapper) : BaseUseCase<Completable, String?>(useCasesWrapper.userSessionApiService, useCasesWrapper.cacheContext) {

    override fun buildObservable(reminderId: String?): Completable {
        // This removal runs when buildObservable is called, not on subscription, so the key is
        // gone even if the delete request later fails or is never subscribed.
        val cacheManager = serviceLocator.getSingleValueCache(CacheManager.StorageType.FILE_SYSTEM_SECURE)
        cacheManager.remove(PreferenceKeys.REMINDER_LAST_UPDATE_TIME_KEY);

        return useCasesWrapper.userSessionApiService.deleteReminder(reminderId);
    }
}
