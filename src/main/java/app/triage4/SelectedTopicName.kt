/*
 * Emits the first name from the cached user account's access level, or an empty string when the
 * access level or name is null.
 */
package app.triage4

import app.articles.BaseUseCase
import app.config.UserAccount
import app.repo.CacheManager
import com.rennevo.network.UserSessionApiService
import io.reactivex.rxjava3.core.Observable

class SelectedTopicName constructor(
  private val apiService: UserSessionApiService,
  private val cacheContext: CacheManager
) :
  BaseUseCase<Observable<String>, Void>(apiService, cacheContext) {

  /**
   * Observable.just reads the cache when this method is called, not when the result is subscribed
   * to.
   */
  fun loadSelectedTopicName(params: Void?) =
    Observable.just(
      cacheContext.get(UserAccount::class.java).accessLevel?.firstName.orEmpty()
    )
}
