/*
 * Copies eight OnBoardingFeature fields positionally into a PromoCard, so the argument order must
 * match PromoCard's constructor. The source is non-null, so no defaults apply, and reverse returns
 * null instead of throwing.
 */
package app.mapper2

import app.imagerow.PromoCard
import app.mapper3.Mapper
import onboarding.OnBoardingFeature

class ServiceMapper : Mapper<OnBoardingFeature, PromoCard>() {
    override fun map2(source: OnBoardingFeature): PromoCard {
        return PromoCard(
            source.title,
            source.imageUrl,
            source.header,
            source.description,
            source.order,
            source.highlighted,
            source.shortTitle,
            source.mobileImageUrl
        )
    }

    override fun reverse(source: PromoCard?): OnBoardingFeature? {
        // No reverse mapping
        return null
    }
}
