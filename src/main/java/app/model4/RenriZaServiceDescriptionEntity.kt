/*
 * Service description linked to its category, where every field is nullable so absent values stay
 * null.
 */
package app.model4

data class RenriZaServiceDescriptionEntity(
    val serviceId: String?,
    val serviceName: String?,
    val description: String?,
    val piLink: String?,
    val categoryId: String?,
    val categoryName: String?
)
