/*
 * Mutable onboarding state holding the current position and the feature list.
 */
package onboarding

class OnBoardingState(
    var position: Int,
    var onBoardingFeatures: List<OnBoardingFeature>,
)
