package app.di2

import app.articles.BaseUseCase
import app.common.Pair2
import app.config.UserAccount
import app.repo.CacheManager
import app.session2.NavigationTarget
import app.session2.NullSourceFactory
import com.rennevo.network.UserSessionApiService
import io.reactivex.rxjava3.core.q_2

class FetchCachedAppointmentUseCase(
  apiService: UserSessionApiService,
  cacheContext: CacheManager,
) : BaseUseCase<q_2<Pair2<NavigationTarget, UserAccount>>, Void?>(apiService, cacheContext) {
  /**
   * The lookups and removal run when execute is called, not on subscription, so the target is
   * removed even if the result is never subscribed.
   */
  override fun execute(args: Void?): q_2<Pair2<NavigationTarget, UserAccount>> {
    val navigationTarget = serviceLocator.get(NavigationTarget::class.java)
    val userAccount = serviceLocator.get(UserAccount::class.java)
    // A cached target is handed out only once; otherwise an empty one is returned
    return if (navigationTarget != null) {
      serviceLocator.remove(NavigationTarget::class.java)
      q_2.just(Pair2(navigationTarget, userAccount))
    } else {
      q_2.just(Pair2(NullSourceFactory(), userAccount))
    }
  }
}
