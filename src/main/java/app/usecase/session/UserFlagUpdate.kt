/*
 * Loads the cached UserAccount, sets its marketing opt-in field to the Boolean passed to execute
 * and saves the account back through the same cache. The load and save run in that order, deferred
 * until the returned Completable is subscribed.
 */
package app.usecase.session

import app.articles.BaseUseCase
import app.config.UserAccount
import app.repo.CacheManager
import com.rennevo.network.UserSessionApiService
import io.reactivex.rxjava3.core.Completable

class UserFlagUpdate(
    private val apiService: UserSessionApiService,
    private val cacheContext: CacheManager
) : BaseUseCase<Completable, Boolean>(apiService, cacheContext) {

    private fun setFlag(useCase: UserFlagUpdate, disable: Boolean) {
        val user = useCase.cacheContext.get(UserAccount::class.java)
        user.isMarketingOptIn = disable
        useCase.cacheContext.save(user)
    }

    override fun execute(request: Boolean): Completable =
        Completable.fromAction { setFlag(this, request) }
}
