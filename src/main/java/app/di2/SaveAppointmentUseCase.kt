package app.di2

import app.articles.BaseActionUseCase
import app.repo.CacheManager
import app.session2.NavigationTarget
import app.session2.Route
import com.rennevo.network.AuthorizationApiService
import io.reactivex.rxjava3.core.q_2

class SaveAppointmentUseCase(
  apiService: AuthorizationApiService,
  cacheContext: CacheManager,
) : BaseActionUseCase<q_2<NavigationTarget>, NavigationTarget>(apiService, cacheContext) {
  /**
   * A null args still stores a target, with null fields and route HOME.
   */
  override fun execute(args: NavigationTarget?): q_2<NavigationTarget> {
    val navigationTarget = NavigationTarget(args?.uri)
    navigationTarget.title = args?.title
    navigationTarget.subtitle = args?.subtitle
    navigationTarget.queryParams = args?.queryParams
    navigationTarget.route = (args?.route ?: Route.HOME)
    // A new object is stored, so reassigning fields on args later leaves it unchanged.
    serviceLocator.put(navigationTarget)
    return q_2.just(navigationTarget)
  }
}
