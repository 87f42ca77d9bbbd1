package app.jaltavan

import cc.SerializedName

/**
 * This serializes as an object holding the consent model under the key
 * "nhsConsentPromptRequestViewModel".
 */
data class NhsConsentPromptRequestWrapper(
    @field:SerializedName("nhsConsentPromptRequestViewModel")
    val nhsConsentPromptRequestViewModel: NhsConsentPromptRequestModel
)
