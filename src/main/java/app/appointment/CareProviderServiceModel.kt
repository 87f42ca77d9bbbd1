/*
 * Describes one care provider service: its names, sort order, online availability, description,
 * features, preference flag and supported delivery methods.
 */
package app.appointment

class CareProviderServiceModel(
        val serviceName: String?,
        val displayName: String?,
        val sortOrder: Int?,
        val onlineAvailable: Boolean?,
        val description: String?,
        val features: List<String>?,
        val isPreferred: Boolean,
        val deliveryMethod: List<DeliveryMethod>

)
