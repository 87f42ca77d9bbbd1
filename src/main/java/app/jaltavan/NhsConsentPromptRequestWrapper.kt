/*
 * Wraps the consent model under the key "nhsConsentPromptRequestViewModel" so Gson nests it in the
 * request JSON.
 */
package app.jaltavan

import com.google.gson.annotations.SerializedName

data class NhsConsentPromptRequestWrapper(
    @field:SerializedName("nhsConsentPromptRequestViewModel")
    val nhsConsentPromptRequestViewModel: NhsConsentPromptRequestModel
)
