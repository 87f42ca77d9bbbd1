/*
 * Groups two API services and a cache manager into one value; both services can be reassigned.
 */
package app.articles

import com.rennevo.network.AuthorizationApiService
import com.rennevo.network.UserSessionApiService
import app.repo.CacheManager

data class UseCasesWrapper(
    var authorizationUseCase: AuthorizationApiService,
    var userSessionApiService: UserSessionApiService,
    val cacheContext: CacheManager
)
