/*
 * Carries one pharmacy's contact, location, opening hours and offered services as read-only
 * fields, with coordinates and distance held as Float.
 */
package app.pharmacy.model

import app.common.time.OpeningHours

/**
 * A plain class rather than a data class, so equality is by identity.
 */
class PharmacyDetails(
    val webAddress: String,
    val isEpsEnabled: Boolean,
    val distance: Float,
    val isAlvoNia: Boolean,
    val openingTimes: List<OpeningHours>,
    val services: List<PharmacyService>,
    val logo: String,
    val id: String,
    val name: String,
    val nacsCode: String,
    val address: String,
    val telephone: String,
    val longitude: Float,
    val postcode: String,
    val latitude: Float,
    val description: String,
    val email: String,
    val careProviderId: String
)
