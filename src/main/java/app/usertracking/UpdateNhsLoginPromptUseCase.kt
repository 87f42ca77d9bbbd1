/*
 * Forwards the three NHS login prompt flags to the session API by copying them from the caller's
 * object into a new JaltaVanFlags inside NhsLoginPromptRequestWrapper, then returns the service's
 * Completable.
 */
package app.usertracking

import com.rennevo.network.UserSessionApiService
import app.articles.BaseUseCase
import app.jaltavan.JaltaVanFlags
import app.jaltavan.JaltaVanFlags as CardStatusRequest
import app.jaltavan.NhsLoginPromptRequestWrapper
import app.repo.CacheManager
import io.reactivex.rxjava3.core.Completable

/**
 * CardStatusRequest is only an import alias for JaltaVanFlags, so the argument and the body that
 * is sent have the same type.
 */
class UpdateNhsLoginPromptUseCase(private val apiService: UserSessionApiService,
                                  private val cacheContext: CacheManager
) : BaseUseCase<Completable, CardStatusRequest>(apiService, cacheContext) {

    /**
     * Argument order must match JaltaVanFlags: not-supported, supported, then the practice-linkage
     * trigger. Swapping them sends swapped flags.
     */
    fun updateNhsLoginPrompt(arg: CardStatusRequest): Completable {

        return apiService.updateNhsLoginPromptUserTracking(
            NhsLoginPromptRequestWrapper(
                JaltaVanFlags(
                    arg.showGpNotSupportedPrompt,
                    arg.showGpSupportedPrompt,
                    arg.triggerPracticeLinkageEvent))
        )
    }
}
