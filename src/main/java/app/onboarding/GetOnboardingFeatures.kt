package app.onboarding

import app.articles.BaseUseCase
import app.cache.SingleValueCache
import app.onboarding.model.OnboardingConfig
import app.repo.CacheManager
import com.rennevo.network.UserSessionApiService
import io.reactivex.rxjava3.core.Observable
import onboarding.OnBoardingFeature

/**
 * Loads the walkthrough pages the user has not seen yet (GET api/Onboarding/OnboardingFeatures).
 * An empty list means there is nothing left to show. The walkthrough's type is kept for the
 * status the user sends back when leaving it.
 */
class GetOnboardingFeatures(apiService: UserSessionApiService, cacheContext: CacheManager) :
    BaseUseCase<Observable<List<OnBoardingFeature>>, Void?>(apiService, cacheContext) {

    override fun execute(params: Void?): Observable<List<OnBoardingFeature>> {
        return userSessionApiService.getOnBoardingFeature().map { config -> toFeatures(config) }
    }

    fun fetchFeatures(params: Void?): Observable<List<OnBoardingFeature>> = execute(params)

    private fun toFeatures(config: OnboardingConfig): List<OnBoardingFeature> {
        typeCache().put(ONBOARDING_TYPE_KEY, config.onboardingType)
        val slides = config.onboardingFeatures ?: emptyList()
        return slides.sortedBy { it.sequenceNumber ?: Int.MAX_VALUE }.map { slide ->
            OnBoardingFeature(
                slide.title ?: "",
                slide.imageUrl ?: "",
                slide.header ?: "",
                slide.description ?: "",
                slide.sequenceNumber ?: 0,
                slide.skipTour ?: false,
                slide.shortTitle ?: "",
                slide.nativeImageUrl ?: ""
            )
        }
    }

    private fun typeCache(): SingleValueCache =
        cacheContext.getSingleValueCache(CacheManager.StorageType.MAIN_STORAGE)

    companion object {
        const val ONBOARDING_TYPE_KEY = "UK.CO.PATIENT.KEY.ONBOARDING_TYPE"
    }
}
