/*
 * Emits one pair made of the cached NavigationTarget and the cached UserAccount. Both are read
 * when execute is called, not on subscription, and the account is passed on exactly as the lookup
 * returned it.
 */
package app.di2

import app.articles.BaseUseCase
import kotlin.Pair
import app.config.UserAccount
import app.repo.CacheManager
import app.session2.NavigationTarget
import app.session2.NullSourceFactory
import com.rennevo.network.UserSessionApiService
import io.reactivex.rxjava3.core.Observable

class FetchCachedAppointmentUseCase(
  apiService: UserSessionApiService,
  cacheContext: CacheManager,
) : BaseUseCase<Observable<Pair<NavigationTarget, UserAccount>>, Void?>(apiService, cacheContext) {
  override fun execute(args: Void?): Observable<Pair<NavigationTarget, UserAccount>> {
    val navigationTarget = serviceLocator.get(NavigationTarget::class.java)
    val userAccount = serviceLocator.get(UserAccount::class.java)
    // A cached target is handed out only once; otherwise an empty one is returned
    return if (navigationTarget != null) {
      serviceLocator.clearCache(NavigationTarget::class.java)
      Observable.just(Pair(navigationTarget, userAccount))
    } else {
      // Here the first element is a NullSourceFactory, so subscribers get a non-null target in
      // both branches.
      Observable.just(Pair(NullSourceFactory(), userAccount))
    }
  }
}
