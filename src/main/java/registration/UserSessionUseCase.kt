/*
 * Declares a use case over the user-session API with no body of its own, so all its behaviour
 * comes from BaseUseCase.
 */
package registration

import com.rennevo.network.UserSessionApiService
import io.reactivex.rxjava3.core.Completable
import app.repo.CacheManager
import app.articles.BaseUseCase

class UserSessionUseCase(
    private val apiService: UserSessionApiService,
    private val cacheContext: CacheManager
) : BaseUseCase<Completable, Nothing?>(
    apiService,
    cacheContext
)
