/*
 * Holds one boolean read from the JSON key showMedicationReminderConsentPrompt; no getter is
 * defined here.
 */
package app.medication.schedule;

public final class ReminderConsentResponse {
    @com.google.gson.annotations.SerializedName("showMedicationReminderConsentPrompt")
    private final boolean showConsentPrompt;

    public ReminderConsentResponse(boolean consentPrompt) {
        this.showConsentPrompt = consentPrompt;
    }
}
