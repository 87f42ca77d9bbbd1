/*
 * Defines the JSON request body that tells the server whether the NHS consent prompt was accepted.
 */
package app.jaltavan

import com.google.gson.annotations.SerializedName

data class NhsConsentPromptRequestModel(
    @field:SerializedName("isNhsConsentPromptAccepted")
    val isNhsConsentPromptAccepted: Boolean = false
)
