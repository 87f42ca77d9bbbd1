/*
 * Every parameter has a default, so absent keys give false and only an explicit JSON null gives
 * null.
 */
package app.profile

import com.google.gson.annotations.SerializedName

class NhsConsentPromptResponse(
    @SerializedName("isNhsNumberAvailable")
    val isNhsNumberAvailable: Boolean? = false,
    @SerializedName("showNhsNumberConsentPrompt")
    val showNhsNumberConsentPrompt: Boolean? = false
)
