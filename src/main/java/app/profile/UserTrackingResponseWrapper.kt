/*
 * Groups the prompt responses from one JSON object, and each part is null when its key is missing.
 * Three JSON keys differ from their property names, so renaming a property leaves the wire format
 * alone but editing a SerializedName does not.
 */
package app.profile

import com.google.gson.annotations.SerializedName

data class UserTrackingResponseWrapper(
    @SerializedName("nhsConsentPromptResponseModel")
    val nhsConsentPromptResponseModel: NhsConsentPromptResponse? = null,
    @SerializedName("nhsLoginPromptResponseModel")
    val nhsLoginPromptResponseModel: NhsLoginPromptResponse? = null,
    @SerializedName("contentPreference")
    val contentPreferencePromptResponse: ContentPreferenceResponse? = null,
    @SerializedName("medicationAssistant")
    val medicationAssistantPromptResponse: MedicationAssistantResponse? = null,
    @SerializedName("researchManager")
    val researchManagerPromptResponse: ResearchManagerResponse? = null
)
