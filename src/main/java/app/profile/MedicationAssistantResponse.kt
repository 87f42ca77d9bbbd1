/*
 * Gson-mapped medication-assistant prompt flag that is false when the key is absent.
 */
package app.profile

import com.google.gson.annotations.SerializedName

class MedicationAssistantResponse(
    @SerializedName("showMedicationAssistantConsentPrompt")
    val showMedicationAssistantConsentPrompt: Boolean = false
)
