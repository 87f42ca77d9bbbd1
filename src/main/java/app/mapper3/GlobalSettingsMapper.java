/*
 * Copies each global setting into a new RemoteConfig in a single constructor call. Booleans and
 * numbers pass unchanged, and each string goes through text, so none reaches the config as null.
 */
package app.mapper3;

import app.config2.RemoteConfig;
import app.settings.AppConfig;

/**
 * Maps the global settings response (api/General/settings/global) to the RemoteConfig the app keeps.
 * The arguments follow RemoteConfig's constructor order, which is the settings table's column order.
 * Missing texts become "" (RemoteConfig's texts are non-null).
 */
public final class GlobalSettingsMapper extends Mapper<AppConfig, RemoteConfig> {

    @Override
    public RemoteConfig map(AppConfig settings) {
        // The arguments are positional, so adding or reordering a setting means changing this call
        // and RemoteConfig's constructor together. A swap between neighbours of the same type,
        // such as the three promo cards, would still compile.
        return new RemoteConfig(
                settings.isFeedbackEnabled(),
                settings.getAutoLogoutTimeout(),
                text(settings.getSupportUrl()),
                text(settings.getVideoTokenUrl()),
                settings.isTelemetryTrackingEnabled(),
                text(settings.getPromoCard1()),
                text(settings.getPromoCard2()),
                text(settings.getPromoCard3()),
                text(settings.getFreeFluJabServiceId()),
                settings.isEnableTriageFormEmailNotifyFeature(),
                settings.isEnableCareProvidersSearchWithRadiusFeature(),
                settings.isEnableMapScreenInLinkGPFeature(),
                settings.isEnableGPSharedRecordHistory(),
                text(settings.getBaseAndroidSupportedVersion()),
                text(settings.getProxySupportLink()),
                text(settings.getReminderSupportLink()),
                text(settings.getPelteNorHubLink()),
                settings.isEnablePatientInfoSearchRedirection(),
                text(settings.getPatientInfoSearchRedirectionUrl()),
                text(settings.getNhsReferralUrl()),
                settings.getShowRatingPrompt());
    }

    /**
     * For example, a null supportUrl becomes an empty string, while any non-null value is returned
     * unchanged.
     */
    private static String text(String value) {
        return value == null ? "" : value;
    }
}
