package app.onboarding

import app.articles.BaseUseCase
import app.onboarding.model.OnboardingStatus
import app.repo.CacheManager
import com.rennevo.network.UserSessionApiService
import io.reactivex.rxjava3.core.Completable

/**
 * Tells the server how the user left the walkthrough (POST api/Onboarding): the status id, the
 * walkthrough's type as the last load gave it, and the header of the page they left on.
 */
class UpdateOnboardingStatus(apiService: UserSessionApiService, cacheContext: CacheManager) :
    BaseUseCase<Completable, UpdateOnboardingStatus.StatusArgs>(apiService, cacheContext) {

    class StatusArgs(val statusId: Int, val header: String)

    override fun execute(params: StatusArgs): Completable {
        return Completable.defer {
            val type = cacheContext.getSingleValueCache(CacheManager.StorageType.MAIN_STORAGE)
                .getOrDefault(GetOnboardingFeatures.ONBOARDING_TYPE_KEY, Int::class.javaObjectType, 0) ?: 0
            userSessionApiService.updateOnBoardingStatus(OnboardingStatus(params.statusId, type, params.header))
        }
    }

    fun updateStatus(params: StatusArgs): Completable = execute(params)
}
