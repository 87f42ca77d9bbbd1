/*
 * Saves a copy of the given NavigationTarget to the cache and emits that copy. A null argument
 * still saves a target with null uri, title, subtitle and query params, and a missing route
 * becomes Route.HOME.
 */
package app.di2

import app.articles.BaseActionUseCase
import app.repo.CacheManager
import app.session2.NavigationTarget
import app.session2.Route
import com.rennevo.network.AuthorizationApiService
import io.reactivex.rxjava3.core.Observable

class SaveAppointmentUseCase(
  apiService: AuthorizationApiService,
  cacheContext: CacheManager,
) : BaseActionUseCase<Observable<NavigationTarget>, NavigationTarget>(apiService, cacheContext) {
  override fun execute(args: NavigationTarget?): Observable<NavigationTarget> {
    val navigationTarget = NavigationTarget(args?.uri)
    navigationTarget.title = args?.title
    navigationTarget.subtitle = args?.subtitle
    navigationTarget.queryParams = args?.queryParams
    navigationTarget.route = (args?.route ?: Route.HOME)
    serviceLocator.save(navigationTarget)
    return Observable.just(navigationTarget)
  }
}
