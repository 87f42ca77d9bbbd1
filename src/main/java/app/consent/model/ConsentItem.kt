/*
 * Models one consent entry as its wire key and opt-in flag, and maps that key onto a fixed set of
 * known consent kinds. Gson fills the key from "consentType" and the flag from "isOptedIn".
 * getType() turns the raw key back into an enum entry by exact string match.
 */
package app.consent.model

import com.google.gson.annotations.SerializedName

/**
 * typeName holds the raw server key, not an enum, so keys this build doesn't know still
 * deserialize and are just unmatched by getType().
 */
class ConsentItem(@SerializedName("consentType") val typeName: String,
                  @SerializedName("isOptedIn") var isOptedIn: Boolean) {
    /**
     * Each entry's typeName is the exact key sent on the wire, which can differ from the entry
     * name, e.g. MedicalRecords uses "useMedicalRecord".
     */
    enum class ConsentType(val typeName: String) {
        AppointmentReminder("appointmentReminders"),
        MedicationReminder("medicationReminder"),
        MedicationOrderUpdates("medicationOrderUpdates"),
        Marketing("marketing"),
        PushNotification("pushNotification"),
        ClinicalUpdates("ClinicalUpdates"),
        MedicationManagement("medicationManager"),
        MedicationInformation("medicationInformation"),
        UseNhsNumber("useNhsNumber"),
        ResearchManger("researchManager"),
        ResearchInformation("researchInformation"),
        MedicationReminderManager("medicationReminderManager"),
        MedicalRecords("useMedicalRecord");

    }

    /**
     * Matching is exact and case-sensitive, e.g. "marketing" gives Marketing but "Marketing" falls
     * through to null; all thirteen enum entries have a branch.
     */
    fun getType(): ConsentType? {
        return when (typeName) {
            ConsentType.AppointmentReminder.typeName -> ConsentType.AppointmentReminder
            ConsentType.MedicationReminder.typeName -> ConsentType.MedicationReminder
            ConsentType.Marketing.typeName -> ConsentType.Marketing
            ConsentType.PushNotification.typeName -> ConsentType.PushNotification
            ConsentType.ClinicalUpdates.typeName -> ConsentType.ClinicalUpdates
            ConsentType.MedicationManagement.typeName -> ConsentType.MedicationManagement
            ConsentType.MedicationInformation.typeName -> ConsentType.MedicationInformation
            ConsentType.UseNhsNumber.typeName -> ConsentType.UseNhsNumber
            ConsentType.MedicationOrderUpdates.typeName -> ConsentType.MedicationOrderUpdates
            ConsentType.ResearchManger.typeName -> ConsentType.ResearchManger
            ConsentType.ResearchInformation.typeName -> ConsentType.ResearchInformation
            ConsentType.MedicationReminderManager.typeName -> ConsentType.MedicationReminderManager
            ConsentType.MedicalRecords.typeName -> ConsentType.MedicalRecords
            else -> null
        }
    }
}
