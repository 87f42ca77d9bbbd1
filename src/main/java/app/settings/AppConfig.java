package app.settings;

import cc.c_2;

/**
 * Holds configuration values. Unset boolean fields read as false, and the int timeout reads as 0.
 */
public class AppConfig {

    @c_2("feedbackEnabled")
    private boolean feedbackEnabled;

    /**
     * An unset timeout reads as 0. Callers must handle 0 as well as positive values.
     */
    @c_2("autoLogoutTimeout")
    private int autoLogoutTimeout;

    @c_2("supportUrl")
    private String supportUrl;

    @c_2("videoTokenUrl")
    private String videoTokenUrl;

    /**
     * Both the field and its annotation string keep the "is" prefix. The getter below has the same
     * name as the field.
     */
    @c_2("isTelemetryTrackingEnabled")
    private boolean isTelemetryTrackingEnabled;

    @c_2("promoCard1")
    private String promoCard1;

    @c_2("promoCard2")
    private String promoCard2;

    @c_2("promoCard3")
    private String promoCard3;

    @c_2("freeFluJabServiceId")
    private String freeFluJabServiceId;

    /**
     * No getter exposes widgetSettings in this class.
     */
    @c_2("widgetSettings")
    private WidgetSettings widgetSettings;

    @c_2("enableTriageFormEmailNotifyFeature")
    private boolean enableTriageFormEmailNotifyFeature;

    @c_2("enableCareProvidersSearchWithRadiusFeature")
    private boolean enableCareProvidersSearchWithRadiusFeature;

    @c_2("enableMapScreenInLinkGPFeature")
    private boolean enableMapScreenInLinkGPFeature;

    /**
     * The supported version is kept as a raw string and is not parsed or compared here.
     */
    @c_2("baseAndroidSupportedVersion")
    private String baseAndroidSupportedVersion;

    @c_2("enableGPSharedRecordHistory")
    private boolean enableGPSharedRecordHistory;

    @c_2("proxySupportLink")
    private String proxySupportLink;

    @c_2("reminderSupportLink")
    private String reminderSupportLink;

    @c_2("pelteNorHubLink")
    private String pelteNorHubLink;

    @c_2("enablePatientInfoSearchRedirection")
    private boolean enablePatientInfoSearchRedirection;

    @c_2("patientInfoSearchRedirectionUrl")
    private String patientInfoSearchRedirectionUrl;

    @c_2("nhsReferralUrl")
    private String nhsReferralUrl;

    /**
     * This is a boxed Boolean, unlike the other flags, so it can hold null as well as true or
     * false.
     */
    @c_2("showRatingPrompt")
    private Boolean showRatingPrompt;

    /**
     * Get toggle on/off for showing rating prompt
     *
     * @return whether the rating prompt is shown
     */
    public boolean getShowRatingPrompt() {
        // Unboxing happens here, so a null showRatingPrompt throws NullPointerException rather
        // than returning false.
        return showRatingPrompt;
    }

    public int getAutoLogoutTimeout() {
        return autoLogoutTimeout;
    }

    public String getBaseAndroidSupportedVersion() {
        return baseAndroidSupportedVersion;
    }

    public String getPelteNorHubLink() {
        return pelteNorHubLink;
    }

    public String getFreeFluJabServiceId() {
        return freeFluJabServiceId;
    }

    public String getNhsReferralUrl() {
        return nhsReferralUrl;
    }

    public String getPatientInfoSearchRedirectionUrl() {
        return patientInfoSearchRedirectionUrl;
    }

    public String getPromoCard1() {
        return promoCard1;
    }

    public String getPromoCard3() {
        return promoCard3;
    }

    public String getPromoCard2() {
        return promoCard2;
    }

    public String getProxySupportLink() {
        return proxySupportLink;
    }

    public String getReminderSupportLink() {
        return reminderSupportLink;
    }

    public String getSupportUrl() {
        return supportUrl;
    }

    public String getVideoTokenUrl() {
        return videoTokenUrl;
    }

    public boolean isEnableGPSharedRecordHistory() {
        return enableGPSharedRecordHistory;
    }

    public boolean isEnableMapScreenInLinkGPFeature() {
        return enableMapScreenInLinkGPFeature;
    }

    public boolean isEnablePatientInfoSearchRedirection() {
        return enablePatientInfoSearchRedirection;
    }

    public boolean isFeedbackEnabled() {
        return feedbackEnabled;
    }

    public boolean isEnableCareProvidersSearchWithRadiusFeature() {
        return enableCareProvidersSearchWithRadiusFeature;
    }

    public boolean isEnableTriageFormEmailNotifyFeature() {
        return enableTriageFormEmailNotifyFeature;
    }

    public boolean isTelemetryTrackingEnabled() {
        return isTelemetryTrackingEnabled;
    }
}
