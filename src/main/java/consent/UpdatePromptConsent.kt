/*
 * Sets the stored ViewState's second enabled flag to the opposite of the given value and saves it,
 * starting from a new ViewState when none is stored.
 */
package consent

import app.articles.BaseUseCase
import app.flags.ViewState
import app.repo.CacheManager
import com.rennevo.network.UserSessionApiService
import io.reactivex.rxjava3.core.Completable

class UpdatePromptConsent(
  apiService: UserSessionApiService,
  cacheContext: CacheManager
) : BaseUseCase<Completable, Boolean>(apiService, cacheContext) {

  override fun execute(param: Boolean): Completable {
    val state = serviceLocator.get(ViewState::class.java) ?: ViewState()

    return Completable.fromAction {
      // Passing true disables the flag and false enables it; this runs only on subscription.
      state.setEnabled2(!param)
      serviceLocator.save(state)
    }
  }
}
