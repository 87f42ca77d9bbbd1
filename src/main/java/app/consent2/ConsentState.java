package app.consent2;

import cc.c_2;

/**
 * Immutable holder for one consent flag, set only through the constructor.
 */
public final class ConsentState {

    @c_2("showMedicationAssistantConsentPrompt")
    private final boolean showMedicationAssistantConsentPrompt;

    public ConsentState(boolean showMedicationAssistantConsentPrompt) {
        this.showMedicationAssistantConsentPrompt = showMedicationAssistantConsentPrompt;
    }
}
