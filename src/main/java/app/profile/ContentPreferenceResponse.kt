/*
 * Gson-mapped consent-prompt flag that is false when the key is absent.
 */
package app.profile

import com.google.gson.annotations.SerializedName

class ContentPreferenceResponse(
    @SerializedName("showUserConsentPrompt")
    val showUserConsentPrompt: Boolean = false
)
