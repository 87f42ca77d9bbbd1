/*
 * Gson-mapped research-manager prompt flag that is false when the key is absent.
 */
package app.profile

import com.google.gson.annotations.SerializedName

class ResearchManagerResponse(
    @SerializedName("showResearchManagerConsentPrompt")
    val showResearchManagerConsentPrompt: Boolean = false
)
