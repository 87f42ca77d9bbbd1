/*
 * Copies the app configuration into the remote config model field by field, one way only.
 */
package app.mapper3

import app.config2.RemoteConfig
import app.settings.AppConfig

class RemoteConfigMapper : Mapper<AppConfig, RemoteConfig>() {

    /**
     * Flags and numeric values such as the logout timeout and supported version pass through
     * unchanged. Every nullable string, including the links, URLs and promo card ids, becomes an
     * empty string, so none of the resulting strings is null. Names do not always match on the two
     * sides, for example freeFluJabServiceId feeds fluJabServiceId, so a field must be traced by
     * its assignment here, not by its name.
     */
    override fun map(source: AppConfig) =
        RemoteConfig(
            isEnableFeedback = source.isFeedbackEnabled,
            autoLogoutTimeout = source.autoLogoutTimeout,
            askGrace = source.supportUrl ?: "",
            videoTokenUrl = source.videoTokenUrl ?: "",
            isTelemetryTrackingEnabled = source.isTelemetryTrackingEnabled,
            promoCard1 = source.promoCard1 ?: "",
            promoCard2 = source.promoCard2 ?: "",
            promoCard3 = source.promoCard3 ?: "",
            fluJabServiceId = source.freeFluJabServiceId ?: "",
            isEnableTriageFormEmailNotifyFeature = source.isEnableTriageFormEmailNotifyFeature,
            isEnableCareProvidersSearchWithRadiusFeature = source.isEnableCareProvidersSearchWithRadiusFeature,
            isEnableMapScreenInLinkGPFeature = source.isEnableMapScreenInLinkGPFeature,
            isEnableGPSharedRecordHistory = source.isEnableGPSharedRecordHistory,
            baseAndroidSupportedVersion = source.baseAndroidSupportedVersion,
            proxySupportLink = source.proxySupportLink ?: "",
            reminderSupportLink = source.reminderSupportLink ?: "",
            pelteNorHubLink = source.pelteNorHubLink ?: "",
            isEnablePatientInfoSearchRedirection = source.isEnablePatientInfoSearchRedirection,
            patientInfoSearchRedirectionUrl = source.patientInfoSearchRedirectionUrl ?: "",
            nhsReferralUrl = source.nhsReferralUrl ?: "",
            showRatingPrompt = source.showRatingPrompt
        )

    override fun reverse(remoteConfig: RemoteConfig): AppConfig {
        throw UnsupportedOperationException("No such mapper")
    }
}
