package app.profile

import cc.SerializedName

/**
 * Kotlin default is false when constructed without an argument.
 */
class MedicationAssistantResponse(
    @SerializedName("showMedicationAssistantConsentPrompt")
    val showMedicationAssistantConsentPrompt: Boolean = false
)
