/*
 * Immutable holder for one onboarding feature's texts, image URLs, order and highlight flag.
 */
package onboarding

class OnBoardingFeature(
    val title: String,
    val imageUrl: String,
    val header: String,
    val description: String,
    val order: Int,
    val highlighted: Boolean,
    val shortTitle: String,
    val mobileImageUrl: String,
)
