/*
 * Sends the user's medication-assistance tracking choice to the session API, with the boolean
 * nested in a ConsentState inside the request body. The service's Completable is returned
 * unchanged, so the request goes out only when the caller subscribes.
 */
package app.usertracking

import com.rennevo.network.UserSessionApiService
import app.articles.BaseUseCase
import app.consent2.ConsentState
import app.consent2.MedicationAssistanceTrackingRequest
import app.repo.CacheManager
import io.reactivex.rxjava3.core.Completable

class UpdateMedicationAssistanceUseCase(
    private val apiService: UserSessionApiService,
    private val cacheContext: CacheManager
) : BaseUseCase<Completable, Boolean>(apiService, cacheContext) {

    fun updateMedicationAssistance(value: Boolean): Completable {
        return apiService.updateMedicationAssistanceUserTracking(
            MedicationAssistanceTrackingRequest(ConsentState(value))
        )
    }
}
