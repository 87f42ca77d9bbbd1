package app.profile

import cc.SerializedName

/**
 * Message defaults to an empty string rather than null.
 */
class PromptMessage(
    @SerializedName("message")
    val message: String = ""
)
