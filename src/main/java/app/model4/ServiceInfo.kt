/*
 * Stores the searched service's fields and offers three derived read-only views: two repeat
 * isOnline, and one reads the description of locationSearchedType.
 */
package app.model4

import app.api.model.ServiceDescription

/**
 * The service a care provider search was made for.
 */
class ServiceInfo(
    val id: String?,
    val name: String?,
    val durationMinutes: Int?,
    val serviceDescription: ServiceDescription?,
    val deliveryMethod: List<String>?,
    val tags: List<String>?,
    val isOnline: Boolean,
    val deliveryMethods: List<String>,
    val locationSearchedType: RenriZaServiceDescriptionEntity?
) {
    val isHasOnlineProvider: Boolean
        get() = isOnline

    /**
     * Only a nullable form of isOnline; this class never makes it null.
     */
    val available: Boolean?
        get() = isOnline

    val description: String?
        get() = locationSearchedType?.description
}
