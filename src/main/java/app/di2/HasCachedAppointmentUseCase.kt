/*
 * Emits true when a NavigationTarget is cached, without removing it; the lookup happens when
 * execute is called, not on subscription.
 */
package app.di2

import app.articles.BaseUseCase
import app.repo.CacheManager
import app.session2.NavigationTarget
import com.rennevo.network.UserSessionApiService
import io.reactivex.rxjava3.core.Observable

class HasCachedAppointmentUseCase(
  apiService: UserSessionApiService,
  cacheContext: CacheManager,
) : BaseUseCase<Observable<Boolean>, Void?>(apiService, cacheContext) {
  override fun execute(args: Void?): Observable<Boolean> {
    return Observable.just(serviceLocator.get(NavigationTarget::class.java) != null)
  }
}
