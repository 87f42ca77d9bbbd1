/*
 * Built with no arguments, it has a null detail and canDeleteRequest set to false.
 */
package app.pharmacy.model

data class PrescriptionRequestNavigationEntity(
    val prescriptionRequestDetailNavigationEntity: PrescriptionRequestDetailNavigationEntity? = null,
    val canDeleteRequest: Boolean? = false
)
