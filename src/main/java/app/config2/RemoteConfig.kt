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

}
