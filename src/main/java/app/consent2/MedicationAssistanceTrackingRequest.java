package app.consent2;

import com.google.gson.annotations.SerializedName;

/**
 * Body of POST /api/User/tracking that updates the medication assistant prompt; the key is the one
 * GET /api/User/tracking answers with (UserTrackingResponseWrapper.medicationAssistant).
 */
public final class MedicationAssistanceTrackingRequest {

    @SerializedName("medicationAssistant")
    private final ConsentState medicationAssistant;

    public MedicationAssistanceTrackingRequest(ConsentState medicationAssistant) {
        this.medicationAssistant = medicationAssistant;
    }
}
