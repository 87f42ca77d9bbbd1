/*
 * Fetches the user's tracking flag, caches the mapped config and emits it; any error along the
 * way, from the request, the mapping or the cache save, yields a disabled flag instead.
 */
package app.usecase

import app.articles.BaseUseCase
import app.config.EnabledFlag2
import app.mapper3.SearchRequestMapper
import app.repo.CacheManager
import com.rennevo.network.UserSessionApiService
import io.reactivex.rxjava3.core.Observable

class GetUserTrackingUseCase(apiService: UserSessionApiService, cacheContext: CacheManager) : BaseUseCase<Observable<EnabledFlag2>, Void>(apiService, cacheContext) {

    private val service: UserSessionApiService = apiService
    private val cache: CacheManager = cacheContext
    private val trackingMapper = SearchRequestMapper();

    fun getUserTracking(nothing: Void?): Observable<EnabledFlag2> =
        service.getUserTracking()
            .map(trackingMapper::map)
            .map {
                // A null config throws here, which onErrorReturn below turns into a disabled flag.
                cacheContext.save(it.config!!)
                return@map it.config ?: EnabledFlag2(false)
            }
            .onErrorReturn {
                return@onErrorReturn EnabledFlag2(false)
            }

}
