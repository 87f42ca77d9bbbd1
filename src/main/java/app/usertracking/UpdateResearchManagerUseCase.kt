/*
 * Sends the research-manager tracking choice to the session API, with the boolean nested as a
 * ResearchConsentFlag inside ResearchConfig, and returns that call's Completable for the caller to
 * subscribe to.
 */
package app.usertracking

import com.rennevo.network.UserSessionApiService
import app.articles.BaseUseCase
import app.research2.ResearchConfig
import app.research2.ResearchConsentFlag
import app.repo.CacheManager
import io.reactivex.rxjava3.core.Completable

class UpdateResearchManagerUseCase(
    private val apiService: UserSessionApiService,
    private val cacheContext: CacheManager
) : BaseUseCase<Completable, Boolean>(apiService, cacheContext) {

    fun updateResearchManager(value: Boolean): Completable {
        return apiService.updateResearchManagerUserTracking(
            ResearchConfig(ResearchConsentFlag(value))
        )
    }
}
