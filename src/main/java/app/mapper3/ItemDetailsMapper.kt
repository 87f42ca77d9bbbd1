/*
 * Builds an OnBoardingFeature from an OnboardingSlide. Each missing text field becomes an empty
 * string, and some fields are renamed, such as nativeImageUrl to mobileImageUrl.
 */
package app.mapper3

import app.onboarding.model.OnboardingSlide
import onboarding.OnBoardingFeature

class ItemDetailsMapper : Mapper<OnboardingSlide?, OnBoardingFeature>() {

    override fun map(source: OnboardingSlide?): OnBoardingFeature {
        // The order and highlighted fields need a non-null source with non-null sequenceNumber and
        // skipTour; otherwise the !! operators throw NullPointerException.
        return OnBoardingFeature(
            title = source?.title ?: "",
            imageUrl = source?.imageUrl ?: "",
            header = source?.header ?: "",
            description = source?.description ?: "",
            order = source!!.sequenceNumber!!,
            highlighted = source.skipTour!!,
            shortTitle = source?.shortTitle ?: "",
            mobileImageUrl = source?.nativeImageUrl ?: ""
        )
    }

    // not implemented
    override fun unmap(source: OnBoardingFeature?): OnboardingSlide? {
        return null
    }
}
