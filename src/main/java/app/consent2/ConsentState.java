/*
 * Immutable holder for one consent flag that Gson reads and writes under a fixed JSON key.
 */
package app.consent2;

import com.google.gson.annotations.SerializedName;

public final class ConsentState {

    /**
     * The annotation pins the JSON key, so renaming the Java field leaves the serialized form
     * unchanged.
     */
    @SerializedName("showMedicationAssistantConsentPrompt")
    private final boolean showMedicationAssistantConsentPrompt;

    public ConsentState(boolean showMedicationAssistantConsentPrompt) {
        this.showMedicationAssistantConsentPrompt = showMedicationAssistantConsentPrompt;
    }
}
