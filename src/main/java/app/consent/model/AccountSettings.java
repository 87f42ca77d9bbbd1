/*
 * Receives the account's settings as JSON through Gson, with each field bound to the key in its
 * SerializedName. The class has no setters or constructor arguments, so within this code only
 * deserialization fills it. Most entries are independent on or off flags; a few are strings, the
 * AuthenticationType enum and the nested FeedbackSettings object. Every getter returns its field
 * directly, with no default applied and no flag combined with another. Callers therefore see
 * exactly what the JSON gave, or Java's zero value when a key is missing: false for booleans and
 * null for strings and objects.
 */
package app.consent.model;

import com.google.gson.annotations.SerializedName;

/**
 * Class represent user account configurations metadata
 */
public class AccountSettings {

    /**
     * A key missing from the JSON leaves this and every other boolean false, so callers cannot
     * tell an absent key from an explicit false.
     */
    @SerializedName("optedInForMail")
    private boolean optedInForMail;

    /**
     * renriZaEnabled and renriZaEnabledByPostCode are separate flags; each getter returns
     * only its own field, and nothing in this class combines them.
     */
    @SerializedName("renriZaEnabled")
    private boolean renriZaEnabled;

    @SerializedName("renriZaEnabledByPostCode")
    private boolean renriZaEnabledByPostCode;

    @SerializedName("personalHealthRecordEnabled")
    private boolean personalHealthRecordEnabled;

    /**
     * This flag and isPracticeOrgNotAvailable are worded negatively, so true means disabled or not
     * available. A missing key therefore reads as not disabled and available.
     */
    @SerializedName("isPfsDisabled")
    private boolean isPfsDisabled;

    @SerializedName("practiceDetailsEnabled")
    private boolean practiceDetailsEnabled;

    @SerializedName("isPracticeOrgNotAvailable")
    private boolean isPracticeOrgNotAvailable;

    @SerializedName("prescribingEnabled")
    private boolean prescribingEnabled;

    @SerializedName("enableProxyServiceAggregatorIntegration")
    private boolean enableProxyServiceAggregatorIntegration;

    @SerializedName("proxyUserEnabled")
    private boolean proxyUserEnabled;

    @SerializedName("recordSharingEnabled")
    private boolean recordSharingEnabled;

    @SerializedName("isResearchManagerEnabled")
    private boolean isResearchManagerEnabled;

    @SerializedName("isRestrictedUser")
    private boolean isRestrictedUser;

    @SerializedName("shouldShowDemoTour")
    private boolean shouldShowDemoTour;

    @SerializedName("showExternalGPNotSupportedMsg")
    private boolean showExternalGPNotSupportedMsg;

    @SerializedName("enableNhsLoginLinkageOption")
    private boolean enableNhsLoginLinkageOption;

    /**
     * isAlvoNiaEnabled and alvoNiaUpSellEnabled arrive as two separate keys, and nothing here
     * requires the second to be false when the first is.
     */
    @SerializedName("isAlvoNiaEnabled")
    private boolean isAlvoNiaEnabled;

    @SerializedName("alvoNiaUpSellEnabled")
    private boolean alvoNiaUpSellEnabled;

    /**
     * As with the renriZa pair, triageEnabled and triageEnabledByOdsCode are returned
     * independently, so any rule that needs both has to combine them at the call site.
     */
    @SerializedName("triageEnabled")
    private boolean triageEnabled;

    @SerializedName("triageEnabledByOdsCode")
    private boolean triageEnabledByOdsCode;

    @SerializedName("updateContactsEnabled")
    private boolean updateContactsEnabled;

    @SerializedName("updateDemographicsEnabled")
    private boolean updateDemographicsEnabled;

    @SerializedName("supportPAVideoAppointment")
    private boolean supportPAVideoAppointment;

    @SerializedName("viewAccountUsage")
    private boolean viewAccountUsage;

    @SerializedName("vaccinationRecordsEnabled")
    private boolean vaccinationRecordsEnabled;

    @SerializedName("enableMedicalRecordConsent")
    private boolean enableMedicalRecordConsent;

    /**
     * Kept as the raw string from the JSON; this class does no version parsing or comparison.
     */
    @SerializedName("apiVersion")
    private String apiVersion;

    /**
     * Gson maps this through the enum's own SerializedName values, so a JSON value of 0 gives IAM
     * and 1 gives CLINICIAN. Gson yields null for any other value or for a missing key.
     */
    @SerializedName("authenticationType")
    private AuthenticationType authenticationType;

    /**
     * This is null when the key is absent, so callers of getFeedBackSettings() must check for null
     * before reading any URL.
     */
    @SerializedName("feedBackSettings")
    private FeedbackSettings feedBackSettings;

    /**
     * Passed through as a plain string with no format check.
     */
    @SerializedName("stripePublishableKey")
    private String stripePublishableKey;

    @SerializedName("supportUrl")
    private String supportUrl;

    @SerializedName("userFullName")
    private String userFullName;

    /**
     * hasIamAccount is stored apart from authenticationType, and an IAM authentication type does
     * not make this flag true.
     */
    @SerializedName("hasIamAccount")
    private boolean hasIamAccount;

    @SerializedName("appointmentsEnabled")
    private boolean appointmentsEnabled;

    @SerializedName("isClinicalSystemDown")
    private boolean isClinicalSystemDown;

    /**
     * isClosedUser, isLegacyUser and isRestrictedUser are separate keys, and this class sets no
     * precedence between them.
     */
    @SerializedName("isClosedUser")
    private boolean isClosedUser;

    @SerializedName("enableAccountDeletionFeature")
    private boolean enableAccountDeletionFeature;

    @SerializedName("enableEventlogForExternalProvider")
    private boolean enableEventlogForExternalProvider;

    @SerializedName("enableExtendedCareProvidersSearch")
    private boolean enableExtendedCareProvidersSearch;

    @SerializedName("enableMedicationManager")
    private boolean enableMedicationManager;

    @SerializedName("enableOnlineRegistrationFeature")
    private boolean enableOnlineRegistrationFeature;

    @SerializedName("enableRead")
    private boolean enableRead;

    @SerializedName("hideLinkToAnotherPatient")
    private boolean hideLinkToAnotherPatient;

    /**
     * isLegacySystemPwdUpdated is independent of isLegacyUser and may be true for an account whose
     * isLegacyUser is false.
     */
    @SerializedName("isLegacySystemPwdUpdated")
    private boolean isLegacySystemPwdUpdated;

    @SerializedName("isLegacyUser")
    private boolean isLegacyUser;

    /**
     * medicalRecordEnabled, medicalRecordShareAuditEnabled and enableMedicalRecordConsent are
     * three unrelated keys, and none of their getters looks at the others.
     */
    @SerializedName("medicalRecordEnabled")
    private boolean medicalRecordEnabled;

    @SerializedName("medicalRecordShareAuditEnabled")
    private boolean medicalRecordShareAuditEnabled;

    @SerializedName("isLorbeRixEnabled")
    private boolean isLorbeRixEnabled;

    @SerializedName("messagingEnabled")
    private boolean messagingEnabled;

    @SerializedName("nhsConsentPromptEnabled")
    private boolean nhsConsentPromptEnabled;

    /**
     * This is another negatively worded flag. isClinicalSystemDown is a separate key, and nothing
     * here stops both from being true at once.
     */
    @SerializedName("isNotDependOnClinicalSystem")
    private boolean isNotDependOnClinicalSystem;

    /**
     * The numeric strings in SerializedName replace the constant names in JSON, so serializing IAM
     * writes "0" rather than "IAM".
     */
    public enum AuthenticationType {
        @SerializedName("0") IAM,
        @SerializedName("1") CLINICIAN
    }

    /**
     * Nested object read from the feedBackSettings key. Its URL getters return their values
     * whether or not feedbackUrlEnabled is true, so callers have to check that flag themselves.
     */
    public class FeedbackSettings {
        @SerializedName("feedbackUrlEnabled")
        private boolean feedbackUrlEnabled;

        @SerializedName("gpBookingFeedbackUrl")
        private String gpBookingFeedbackUrl;

        @SerializedName("pharmacyBookingFeedbackUrl")
        private String pharmacyBookingFeedbackUrl;

        @SerializedName("accountDeletionFeedbackUrl")
        private String accountDeletionFeedbackUrl;

        public String getAccountDeletionFeedbackUrl() {
            return accountDeletionFeedbackUrl;
        }

        public String getGpBookingFeedbackUrl() {
            return gpBookingFeedbackUrl;
        }

        public String getPharmacyBookingFeedbackUrl() {
            return pharmacyBookingFeedbackUrl;
        }

        public boolean getFeedbackUrlEnabled() {
            return feedbackUrlEnabled;
        }
    }

    /**
     * Every getter below is a plain field read, so each call returns the deserialized value and
     * never changes the object.
     */
    public boolean getOptedInForMail() {
        return optedInForMail;
    }

    public boolean getRenriZaEnabled() {
        return renriZaEnabled;
    }

    public boolean getRenriZaEnabledByPostCode() {
        return renriZaEnabledByPostCode;
    }

    public boolean getPersonalHealthRecordEnabled() {
        return personalHealthRecordEnabled;
    }

    public boolean getIsPfsDisabled() {
        return isPfsDisabled;
    }

    public boolean getPracticeDetailsEnabled() {
        return practiceDetailsEnabled;
    }

    public boolean getIsPracticeOrgNotAvailable() {
        return isPracticeOrgNotAvailable;
    }

    public boolean getPrescribingEnabled() {
        return prescribingEnabled;
    }

    public boolean getEnableProxyServiceAggregatorIntegration() {
        return enableProxyServiceAggregatorIntegration;
    }

    public boolean getProxyUserEnabled() {
        return proxyUserEnabled;
    }

    public boolean getRecordSharingEnabled() {
        return recordSharingEnabled;
    }

    public boolean getIsResearchManagerEnabled() {
        return isResearchManagerEnabled;
    }

    public boolean getIsRestrictedUser() {
        return isRestrictedUser;
    }

    public boolean getShouldShowDemoTour() {
        return shouldShowDemoTour;
    }

    public boolean getShowExternalGPNotSupportedMsg() {
        return showExternalGPNotSupportedMsg;
    }

    public boolean getEnableNhsLoginLinkageOption() {
        return enableNhsLoginLinkageOption;
    }

    public boolean getIsAlvoNiaEnabled() {
        return isAlvoNiaEnabled;
    }

    public boolean getAlvoNiaUpSellEnabled() {
        return alvoNiaUpSellEnabled;
    }

    public boolean getTriageEnabled() {
        return triageEnabled;
    }

    public boolean getTriageEnabledByOdsCode() {
        return triageEnabledByOdsCode;
    }

    public boolean getUpdateContactsEnabled() {
        return updateContactsEnabled;
    }

    public boolean getUpdateDemographicsEnabled() {
        return updateDemographicsEnabled;
    }

    public boolean getSupportPAVideoAppointment() {
        return supportPAVideoAppointment;
    }

    public boolean getViewAccountUsage() {
        return viewAccountUsage;
    }

    public boolean getVaccinationRecordsEnabled() {
        return vaccinationRecordsEnabled;
    }

    public boolean getEnableMedicalRecordConsent() {
        return enableMedicalRecordConsent;
    }

    public String getApiVersion() {
        return apiVersion;
    }

    public AuthenticationType getAuthenticationType() {
        return authenticationType;
    }

    public FeedbackSettings getFeedBackSettings() {
        return feedBackSettings;
    }

    public String getStripePublishableKey() {
        return stripePublishableKey;
    }

    public String getSupportUrl() {
        return supportUrl;
    }

    public String getUserFullName() {
        return userFullName;
    }

    public boolean getHasIamAccount() {
        return hasIamAccount;
    }

    public boolean getAppointmentsEnabled() {
        return appointmentsEnabled;
    }

    public boolean getIsClinicalSystemDown() {
        return isClinicalSystemDown;
    }

    public boolean getIsClosedUser() {
        return isClosedUser;
    }

    public boolean getEnableAccountDeletionFeature() {
        return enableAccountDeletionFeature;
    }

    public boolean getEnableEventlogForExternalProvider() {
        return enableEventlogForExternalProvider;
    }

    public boolean getEnableExtendedCareProvidersSearch() {
        return enableExtendedCareProvidersSearch;
    }

    public boolean getEnableMedicationManager() {
        return enableMedicationManager;
    }

    public boolean getEnableOnlineRegistrationFeature() {
        return enableOnlineRegistrationFeature;
    }

    public boolean getEnableRead() {
        return enableRead;
    }

    public boolean getHideLinkToAnotherPatient() {
        return hideLinkToAnotherPatient;
    }

    public boolean getIsLegacySystemPwdUpdated() {
        return isLegacySystemPwdUpdated;
    }

    public boolean getIsLegacyUser() {
        return isLegacyUser;
    }

    public boolean getMedicalRecordEnabled() {
        return medicalRecordEnabled;
    }

    public boolean getMedicalRecordShareAuditEnabled() {
        return medicalRecordShareAuditEnabled;
    }

    public boolean getIsLorbeRixEnabled() {
        return isLorbeRixEnabled;
    }

    public boolean getMessagingEnabled() {
        return messagingEnabled;
    }

    public boolean getNhsConsentPromptEnabled() {
        return nhsConsentPromptEnabled;
    }

    public boolean getIsNotDependOnClinicalSystem() {
        return isNotDependOnClinicalSystem;
    }
}
