/*
 * Turns off the second enabled flag on the stored ViewState and saves it, or completes immediately
 * when no ViewState is stored.
 */
package consent

import app.articles.BaseUseCase
import app.flags.ViewState
import app.repo.CacheManager
import com.rennevo.network.UserSessionApiService
import io.reactivex.rxjava3.core.Completable

class ClearPromptConsent(
  apiService: UserSessionApiService,
  cacheContext: CacheManager
) : BaseUseCase<Completable, Void>(apiService, cacheContext) {

  override fun execute(v: Void?): Completable {
    val state = serviceLocator.get(ViewState::class.java) ?: return Completable.complete()

    // The flag change and save run only on subscription, and each subscription repeats them.
    return Completable.fromAction {
      state.setEnabled2(false)
      serviceLocator.save(state)
    }
  }
}
