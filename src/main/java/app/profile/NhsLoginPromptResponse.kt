/*
 * Two independent Gson-mapped prompt flags, each false when its key is absent.
 */
package app.profile

import com.google.gson.annotations.SerializedName

class NhsLoginPromptResponse(
    @SerializedName("showGPNotSupportedPrompt")
    val showGPNotSupportedPrompt: Boolean = false,
    @SerializedName("showGPSupportedPrompt")
    val showGPSupportedPrompt: Boolean = false,
)
