/*
 * Sends the NHS consent choice to the session API. Once that request completes, it resets the
 * cached enabled flag to false through a ConsentCacheUpdateUseCase built on this class's own
 * service and cache.
 */
package app.usertracking

import com.rennevo.network.UserSessionApiService
import app.articles.BaseUseCase
import app.jaltavan.NhsConsentPromptRequestModel
import app.jaltavan.NhsConsentPromptRequestWrapper
import app.repo.CacheManager
import io.reactivex.rxjava3.core.Completable

class UpdateNhsConsentUseCase(
    private val apiService: UserSessionApiService,
    private val cacheContext: CacheManager
) : BaseUseCase<Completable, Boolean>(apiService, cacheContext) {

    private val consentCacheUpdateUseCase = ConsentCacheUpdateUseCase(apiService, cacheContext)

    fun updateNhsConsent(value: Boolean): Completable {

        return apiService.updateNhsConsentUserTracking(
            NhsConsentPromptRequestWrapper(NhsConsentPromptRequestModel(value))
        ).doOnComplete {
            // Runs only on success, so a failed request leaves the cached flag as it was.
            clearConsentCache()
        }
    }

    private fun clearConsentCache() {
        // Blocks inside the completion callback, so the cache write finishes before this
        // Completable signals completion.
        consentCacheUpdateUseCase.updateConsentCache(false).blockingAwait()
    }
}
