package app.profile

import cc.SerializedName

/**
 * Kotlin default is false when constructed without an argument.
 */
class ContentPreferenceResponse(
    @SerializedName("showUserConsentPrompt")
    val showUserConsentPrompt: Boolean = false
)
