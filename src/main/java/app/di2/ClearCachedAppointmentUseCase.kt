/*
 * Removes the cached NavigationTarget inside a Completable, so nothing is cleared until a caller
 * subscribes; the argument is ignored.
 */
package app.di2

import app.articles.BaseUseCase
import app.repo.CacheManager
import app.session2.NavigationTarget
import com.rennevo.network.UserSessionApiService
import io.reactivex.rxjava3.core.Completable

class ClearCachedAppointmentUseCase(
  apiService: UserSessionApiService,
  cacheContext: CacheManager,
) : BaseUseCase<Completable, Void?>(apiService, cacheContext) {
  fun clearAppointment(args: Void?): Completable {
    return Completable.fromAction { serviceLocator.clearCache(NavigationTarget::class.java) }
  }
}
