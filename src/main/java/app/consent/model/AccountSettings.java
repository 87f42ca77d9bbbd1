package app.consent.model;

import cc.c_2;

/**
 * Class represent user account configurations metadata
 */
public class AccountSettings {

    /**
     * Every boolean field starts false and every object or string field starts null, so an
     * instance whose fields were never assigned reports each feature as off.
     */
    @c_2("optedInForMail")
    private boolean optedInForMail;

    /**
     * renriZaEnabled and renriZaEnabledByPostCode are separate flags; each getter returns
     * only its own field, and nothing in this class combines them.
     */
    @c_2("renriZaEnabled")
    private boolean renriZaEnabled;

    @c_2("renriZaEnabledByPostCode")
    private boolean renriZaEnabledByPostCode;

    @c_2("personalHealthRecordEnabled")
    private boolean personalHealthRecordEnabled;

    /**
     * Reversed sense: true here means disabled, unlike the enabled flags around it.
     */
    @c_2("isPfsDisabled")
    private boolean isPfsDisabled;

    @c_2("practiceDetailsEnabled")
    private boolean practiceDetailsEnabled;

    /**
     * Also reversed: true reports that something is not available.
     */
    @c_2("isPracticeOrgNotAvailable")
    private boolean isPracticeOrgNotAvailable;

    @c_2("prescribingEnabled")
    private boolean prescribingEnabled;

    @c_2("enableProxyServiceAggregatorIntegration")
    private boolean enableProxyServiceAggregatorIntegration;

    @c_2("proxyUserEnabled")
    private boolean proxyUserEnabled;

    @c_2("recordSharingEnabled")
    private boolean recordSharingEnabled;

    @c_2("isResearchManagerEnabled")
    private boolean isResearchManagerEnabled;

    /**
     * UserPermissions has a flag with the same name. The two are separate fields and nothing here
     * keeps them in step.
     */
    @c_2("isRestrictedUser")
    private boolean isRestrictedUser;

    @c_2("shouldShowDemoTour")
    private boolean shouldShowDemoTour;

    @c_2("showExternalGPNotSupportedMsg")
    private boolean showExternalGPNotSupportedMsg;

    @c_2("enableNhsLoginLinkageOption")
    private boolean enableNhsLoginLinkageOption;

    @c_2("isAlvoNiaEnabled")
    private boolean isAlvoNiaEnabled;

    @c_2("alvoNiaUpSellEnabled")
    private boolean alvoNiaUpSellEnabled;

    @c_2("triageEnabled")
    private boolean triageEnabled;

    /**
     * Kept apart from triageEnabled; each getter reports only its own field.
     */
    @c_2("triageEnabledByOdsCode")
    private boolean triageEnabledByOdsCode;

    @c_2("updateContactsEnabled")
    private boolean updateContactsEnabled;

    @c_2("updateDemographicsEnabled")
    private boolean updateDemographicsEnabled;

    @c_2("supportPAVideoAppointment")
    private boolean supportPAVideoAppointment;

    @c_2("viewAccountUsage")
    private boolean viewAccountUsage;

    @c_2("vaccinationRecordsEnabled")
    private boolean vaccinationRecordsEnabled;

    @c_2("enableMedicalRecordConsent")
    private boolean enableMedicalRecordConsent;

    /**
     * Held as text exactly as given; nothing here parses or compares it.
     */
    @c_2("apiVersion")
    private String apiVersion;

    /**
     * Null until assigned, which is neither IAM nor CLINICIAN, so a switch over it needs a null
     * check first.
     */
    @c_2("authenticationType")
    private AuthenticationType authenticationType;

    /**
     * May be null until assigned; check it before calling its getters.
     */
    @c_2("feedBackSettings")
    private FeedbackSettings feedBackSettings;

    @c_2("stripePublishableKey")
    private String stripePublishableKey;

    @c_2("supportUrl")
    private String supportUrl;

    @c_2("userFullName")
    private String userFullName;

    /**
     * Independent of authenticationType: a value of IAM does not set this flag, nor the reverse.
     */
    @c_2("hasIamAccount")
    private boolean hasIamAccount;

    @c_2("appointmentsEnabled")
    private boolean appointmentsEnabled;

    /**
     * isClinicalSystemDown, isClosedUser and hideLinkToAnotherPatient read true for the negative
     * case, like isPfsDisabled.
     */
    @c_2("isClinicalSystemDown")
    private boolean isClinicalSystemDown;

    @c_2("isClosedUser")
    private boolean isClosedUser;

    @c_2("enableAccountDeletionFeature")
    private boolean enableAccountDeletionFeature;

    @c_2("enableEventlogForExternalProvider")
    private boolean enableEventlogForExternalProvider;

    @c_2("enableExtendedCareProvidersSearch")
    private boolean enableExtendedCareProvidersSearch;

    @c_2("enableMedicationManager")
    private boolean enableMedicationManager;

    @c_2("enableOnlineRegistrationFeature")
    private boolean enableOnlineRegistrationFeature;

    @c_2("enableRead")
    private boolean enableRead;

    @c_2("hideLinkToAnotherPatient")
    private boolean hideLinkToAnotherPatient;

    /**
     * isLegacySystemPwdUpdated is stored apart from isLegacyUser; nothing here requires one when
     * the other is set.
     */
    @c_2("isLegacySystemPwdUpdated")
    private boolean isLegacySystemPwdUpdated;

    @c_2("isLegacyUser")
    private boolean isLegacyUser;

    @c_2("medicalRecordEnabled")
    private boolean medicalRecordEnabled;

    @c_2("medicalRecordShareAuditEnabled")
    private boolean medicalRecordShareAuditEnabled;

    @c_2("isLorbeRixEnabled")
    private boolean isLorbeRixEnabled;

    @c_2("messagingEnabled")
    private boolean messagingEnabled;

    @c_2("nhsConsentPromptEnabled")
    private boolean nhsConsentPromptEnabled;

    /**
     * Another reversed flag: true means not dependent.
     */
    @c_2("isNotDependOnClinicalSystem")
    private boolean isNotDependOnClinicalSystem;

    /**
     * Each constant carries its own annotated value, "0" for IAM and "1" for CLINICIAN, so
     * renaming or reordering the constants leaves those values as they are.
     */
    public enum AuthenticationType {
        @c_2("0") IAM,
        @c_2("1") CLINICIAN
    }

    /**
     * A non-static inner class, so every instance holds a reference to an enclosing
     * AccountSettings and cannot be created without one.
     */
    public class FeedbackSettings {
        @c_2("feedbackUrlEnabled")
        private boolean feedbackUrlEnabled;

        @c_2("gpBookingFeedbackUrl")
        private String gpBookingFeedbackUrl;

        @c_2("pharmacyBookingFeedbackUrl")
        private String pharmacyBookingFeedbackUrl;

        @c_2("accountDeletionFeedbackUrl")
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

        /**
         * The URL getters return their fields whatever this flag says; nothing here ties them
         * together.
         */
        public boolean getFeedbackUrlEnabled() {
            return feedbackUrlEnabled;
        }
    }

    /**
     * The class has no setters; every getter below returns its field as stored.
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
