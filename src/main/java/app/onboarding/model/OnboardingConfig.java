package app.onboarding.model;

import cc.c_2;

import java.util.List;

/**
 * onboardingType is a primitive int, so it reads 0 when never set. The feature list may be null.
 */
public final class OnboardingConfig {
    @c_2("onboardingFeatures")
    private List<OnboardingSlide> onboardingFeatures;
    @c_2("onboardingType")
    private int onboardingType;

    public final List<OnboardingSlide> getOnboardingFeatures() {
        return this.onboardingFeatures;
    }

    public final int getOnboardingType() {
        return this.onboardingType;
    }
}
