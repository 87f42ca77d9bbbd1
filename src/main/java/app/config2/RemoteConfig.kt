package app.config2

import app.repo.Navigable

/**
 * Every setting is read-only once it is built.
 */
class RemoteConfig(
    val enabled: Boolean,
    val intervalSeconds: Int,
    val supportUrl: String,
    val videoTokenUrl: String,
    val videoEnabled: Boolean,
    val promoCardOneServiceId: String,
    val promoCardTwoServiceId: String,
    val promoCardThreeServiceId: String,
    val freeFluJabServiceId: String,
    val freeFluJabEnabled: Boolean,
    val promoCardsEnabled: Boolean,
    val landingPageEnabled: Boolean,
    val studiesEnabled: Boolean,
    val baseAndroidSupportedVersion: String,
    val proxySupportLink: String,
    val reminderSupportLink: String,
    val pelteNorSupportLink: String,
    val researchEnabled: Boolean,
    val patientInfoSearchRedirectionUrl: String,
    val nhsReferralUrl: String,
    val nhsReferralEnabled: Boolean
) : Navigable {
    /**
     * Starts at 0 and is the only field that can change after construction.
     */
    var state = 0

    /**
     * The row id in the settings table (GlobalSettingsEntity); SettingsDao sets it on load so that a
     * later save replaces the row.
     */
    var id = 0

    // The same settings under the settings table's column names (SettingsDao) and the names the
    // screens read them by.
    val isFeedbackEnabled get() = enabled
    val autoLogoutTimeout get() = intervalSeconds
    val isTelemetryTrackingEnabled get() = videoEnabled
    val isVideoEnabled get() = videoEnabled
    val isShowEmailSectionForTriageForm get() = freeFluJabEnabled
    val isFreeFluJabEnabled get() = freeFluJabEnabled
    val isEnableCareProvidersSearchWithRadiusFeature get() = promoCardsEnabled
    val isPromoCardsEnabled get() = promoCardsEnabled
    val isEnableMapScreenInLinkGPFeature get() = landingPageEnabled
    val isLandingPageEnabled get() = landingPageEnabled
    val isEnableGPSharedRecordHistory get() = studiesEnabled
    val enablePatientInfoSearchRedirection get() = researchEnabled
    val showRatingPrompt get() = nhsReferralEnabled

}
