package app.pharmacy2

import messages.model.NotificationMessage

/**
 * What a pharmacy search by postcode shows: the tab to select, the tabs, the pharmacies found and
 * the postcode searched. isAlvoNia is true when the user may use online ("smart") pharmacies.
 */
class PharmacySearchResult(
    val selectedTab: Int,
    val isAlvoNia: Boolean,
    val tabs: List<PharmacyTab>,
    val pharmacies: List<NotificationMessage>,
    val postCode: String?,
    val isPostcodeValid: Boolean
)
