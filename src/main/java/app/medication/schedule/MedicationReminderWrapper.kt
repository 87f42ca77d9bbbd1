/*
 * Gson model that nests a ReminderConsentResponse under the JSON key medicationReminderManager.
 */
package app.medication.schedule

import com.google.gson.annotations.SerializedName

class MedicationReminderWrapper constructor(@field:SerializedName("medicationReminderManager") private val medicationReminderMangerPromptResponse: ReminderConsentResponse)
