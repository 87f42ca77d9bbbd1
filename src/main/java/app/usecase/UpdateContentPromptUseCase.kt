/*
 * Sets whether the content preference prompt is shown, sending the flag wrapped in a
 * ConsentRequest inside a ContentPromptRequest.
 */
package app.usecase

import app.articles.BaseUseCase
import app.repo.CacheManager
import app.request.ConsentRequest
import app.request.ContentPromptRequest
import com.rennevo.network.UserSessionApiService
import io.reactivex.rxjava3.core.Completable

class UpdateContentPromptUseCase(apiService: UserSessionApiService, cacheContext: CacheManager) : BaseUseCase<Completable, Boolean>(apiService,
    cacheContext
) {

    private val service: UserSessionApiService = apiService
    private val cache: CacheManager = cacheContext

    fun updateShowPrompt(value: Boolean): Completable {
        // onErrorComplete means failures complete normally, so callers cannot tell a failed update
        // from a successful one.
        return service.updateShowContentPreferencePrompt(ContentPromptRequest(ConsentRequest(value)))
            .onErrorComplete()
    }
}
