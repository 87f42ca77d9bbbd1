/*
 * Sends the selected topic preferences to the session service as an UpdateContentPreferenceRequest
 * and returns a Completable.
 */
package app.usecase

import app.articles.BaseUseCase
import app.repo.CacheManager
import app.request.TopicOptRequest
import app.request.UpdateContentPreferenceRequest
import com.rennevo.network.UserSessionApiService
import io.reactivex.rxjava3.core.Completable

class UpdateContentPreferencesUseCase(apiService: UserSessionApiService, cacheContext: CacheManager) : BaseUseCase<Completable, List<TopicOptRequest>>(apiService,
    cacheContext
) {

    private val service: UserSessionApiService = apiService
    private val cache: CacheManager = cacheContext

    fun updateContentPreferences(selectedCategory: List<TopicOptRequest>): Completable {
        // Errors are swallowed, so callers see completion whether or not the update succeeded.
        return service.updateContentPreferences(UpdateContentPreferenceRequest(selectedCategory))
            .onErrorComplete()
    }
}
