package app.common.time;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model of practice feature flags. Each flag is false when its key is missing, and only
 * renneVoEnabled is exposed.
 */
public class PracticeFeatures {
    @SerializedName("availableForPatientRegistration")
    private boolean availableForPatientRegistration;
    @SerializedName("epsSupported")
    private boolean epsSupported;
    @SerializedName("healthServiceProviderAvailable")
    private boolean healthServiceProviderAvailable;
    @SerializedName("onlineRegistrationEnabled")
    private boolean onlineRegistrationEnabled;
    @SerializedName("renneVoEnabled")
    private boolean renneVoEnabled;
    /**
     * The JSON key spelling differs from the field name. Only the key has to match the payload.
     */
    @SerializedName("showServiceUnavailbleNotificationForm")
    private boolean showServiceUnavailableNotificationForm;
    @SerializedName("usePinForLetterRegistration")
    private boolean usePinForLetterRegistration;

    public boolean isRenneVoEnabled() {
        return renneVoEnabled;
    }
}
