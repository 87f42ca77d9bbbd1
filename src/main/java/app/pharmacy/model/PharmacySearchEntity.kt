/*
 * Records the pharmacies found for a searched postcode and whether that postcode was valid.
 */
package app.pharmacy.model

data class PharmacySearchEntity(
    val pharmacyEntities: List<PharmacyEntity>,
    val searchedPostCode: String,
    val isPostcodeValid: Boolean
)
