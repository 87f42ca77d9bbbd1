/*
 * Reads the marketing opt-in field of the cached UserAccount and emits it as a one-value
 * Observable. The cache lookup is deferred to each subscription, and UserFlagUpdate writes the
 * same field through the same cache.
 */
package app.usecase.session

import app.articles.BaseUseCase
import app.config.UserAccount
import app.repo.CacheManager
import com.rennevo.network.UserSessionApiService
import io.reactivex.rxjava3.core.Observable

class CachedUserFlagQuery(
    private val apiService: UserSessionApiService,
    private val cacheContext: CacheManager
) : BaseUseCase<Observable<Boolean>, Void>(apiService, cacheContext) {

    private fun queryFlag(useCase: CachedUserFlagQuery): Boolean =
        useCase.cacheContext.get(UserAccount::class.java).isMarketingOptIn

    override fun execute(request: Void?): Observable<Boolean> =
        Observable.fromCallable { queryFlag(this) }
}
