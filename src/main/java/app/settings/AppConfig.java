/*
 * Holds app settings read from JSON by Gson, each field filled from the key named in its
 * @SerializedName, and exposes them through getters.
 */
package app.settings;

import com.google.gson.annotations.SerializedName;

/**
 * Gson sets the fields reflectively, so a key missing from the JSON leaves the Java default: false
 * for the booleans, 0 for the int and null for strings and objects.
 */
public class AppConfig {

    @SerializedName("feedbackEnabled")
    private boolean feedbackEnabled;

    @SerializedName("autoLogoutTimeout")
    private int autoLogoutTimeout;

    @SerializedName("supportUrl")
    private String supportUrl;

    @SerializedName("videoTokenUrl")
    private String videoTokenUrl;

    /**
     * The field keeps the "is" prefix of its JSON key, so its getter isTelemetryTrackingEnabled
     * has the same name as the field.
     */
    @SerializedName("isTelemetryTrackingEnabled")
    private boolean isTelemetryTrackingEnabled;

    @SerializedName("promoCard1")
    private String promoCard1;

    @SerializedName("promoCard2")
    private String promoCard2;

    @SerializedName("promoCard3")
    private String promoCard3;

    @SerializedName("freeFluJabServiceId")
    private String freeFluJabServiceId;

    @SerializedName("widgetSettings")
    private WidgetSettings widgetSettings;

    @SerializedName("enableTriageFormEmailNotifyFeature")
    private boolean enableTriageFormEmailNotifyFeature;

    @SerializedName("enableCareProvidersSearchWithRadiusFeature")
    private boolean enableCareProvidersSearchWithRadiusFeature;

    @SerializedName("enableMapScreenInLinkGPFeature")
    private boolean enableMapScreenInLinkGPFeature;

    /**
     * Kept as a string with no parsing here, so any comparison with a running version is left to
     * the caller.
     */
    @SerializedName("baseAndroidSupportedVersion")
    private String baseAndroidSupportedVersion;

    @SerializedName("enableGPSharedRecordHistory")
    private boolean enableGPSharedRecordHistory;

    @SerializedName("proxySupportLink")
    private String proxySupportLink;

    @SerializedName("reminderSupportLink")
    private String reminderSupportLink;

    @SerializedName("pelteNorHubLink")
    private String pelteNorHubLink;

    @SerializedName("enablePatientInfoSearchRedirection")
    private boolean enablePatientInfoSearchRedirection;

    @SerializedName("patientInfoSearchRedirectionUrl")
    private String patientInfoSearchRedirectionUrl;

    @SerializedName("nhsReferralUrl")
    private String nhsReferralUrl;

    /**
     * Boxed, unlike the other flags, so a key missing from the JSON leaves it null instead of
     * false.
     */
    @SerializedName("showRatingPrompt")
    private Boolean showRatingPrompt;

    /**
     * Get toggle on/off for showing rating prompt
     *
     * @return whether the rating prompt is shown
     */
    public boolean getShowRatingPrompt() {
        // A null showRatingPrompt returns false.
        return Boolean.TRUE.equals(showRatingPrompt);
    }

    /**
     * Returned as parsed with no range check, so a missing key gives 0.
     */
    public int getAutoLogoutTimeout() {
        return autoLogoutTimeout;
    }

    /**
     * String getters return their field unchanged, so a key missing from the JSON reaches callers
     * as null.
     */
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

    /**
     * Boolean getters return false for absent keys, since these fields are primitives.
     */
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
