/*
 * Gson-bound holder for an onboarding response: a list of slides and an integer type.
 * Deserialization sets both, and getters read them.
 */
package app.onboarding.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class OnboardingConfig {
    @SerializedName("onboardingFeatures")
    private List<OnboardingSlide> onboardingFeatures;
    @SerializedName("onboardingType")
    private int onboardingType;

    public final List<OnboardingSlide> getOnboardingFeatures() {
        return this.onboardingFeatures;
    }

    public final int getOnboardingType() {
        return this.onboardingType;
    }
}
