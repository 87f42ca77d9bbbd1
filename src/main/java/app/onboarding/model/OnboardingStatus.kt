/*
 * Holds an onboarding status record whose three private fields Gson fills from the matching JSON
 * keys.
 */
package app.onboarding.model

import com.google.gson.annotations.SerializedName

class OnboardingStatus(
    @SerializedName("statusId")
    private val statusId: Int,
    @SerializedName("onboardingType")
    private val onboardingType: Int,
    @SerializedName("header")
    private val header: String
)
