package app.usecase.session

import app.articles.BaseUseCase
import app.config.UserAccount
import app.repo.CacheManager
import com.rennevo.network.UserSessionApiService
import io.reactivex.rxjava3.core.q_2

class CachedUserFlagQuery(
    private val apiService: UserSessionApiService,
    private val cacheContext: CacheManager
) : BaseUseCase<q_2<Boolean>, Void>(apiService, cacheContext) {

    /**
     * Returns the cached account's isMarketingOptIn, the same field that UserFlagUpdate writes, so
     * the two use cases share one value.
     */
    private fun queryFlag(useCase: CachedUserFlagQuery): Boolean =
        useCase.cacheContext.get(UserAccount::class.java).isMarketingOptIn

    override fun execute(request: Void?): q_2<Boolean> =
        q_2.fromCallable { queryFlag(this) }
}
