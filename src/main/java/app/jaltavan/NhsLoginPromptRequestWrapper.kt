/*
 * Wraps a JaltaVanFlags value so Gson serialises it under the JSON key "nhsLoginPrompt".
 */
package app.jaltavan

import com.google.gson.annotations.SerializedName

data class NhsLoginPromptRequestWrapper(
    @SerializedName("nhsLoginPrompt")
    val nhsLoginPromptRequestViewModel: JaltaVanFlags
)
