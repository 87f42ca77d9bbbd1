package app.jaltavan

import cc.SerializedName

/**
 * The JSON key is "nhsLoginPrompt", not the Kotlin property name.
 */
data class NhsLoginPromptRequestWrapper(
    @SerializedName("nhsLoginPrompt")
    val nhsLoginPromptRequestViewModel: JaltaVanFlags
)
