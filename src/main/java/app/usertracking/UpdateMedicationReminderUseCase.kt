/*
 * Sends the medication-reminder tracking choice to the session API as a ReminderConsentResponse
 * wrapped in MedicationReminderWrapper. The service's Completable is returned as is, and nothing
 * in this class reads or writes the cache.
 */
package app.usertracking

import com.rennevo.network.UserSessionApiService
import app.articles.BaseUseCase
import app.medication.schedule.MedicationReminderWrapper
import app.medication.schedule.ReminderConsentResponse
import app.repo.CacheManager
import io.reactivex.rxjava3.core.Completable

class UpdateMedicationReminderUseCase(
    private val apiService: UserSessionApiService,
    private val cacheContext: CacheManager
) : BaseUseCase<Completable, Boolean>(apiService, cacheContext) {

    fun updateMedicationReminder(value: Boolean): Completable {
        return apiService.updateMedicationReminderManagerUserTracking(
            MedicationReminderWrapper(ReminderConsentResponse(value))
        )
    }
}
