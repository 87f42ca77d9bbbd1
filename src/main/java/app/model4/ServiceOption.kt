package app.model4

/**
 * One bookable service of a care category (ProfileMapper3 builds it from the category's service
 * item; ItemMapper turns it into the BookingSlot the service lists show).
 */
class ServiceOption(
    val code: String?,
    val name: String?,
    val durationMinutes: Int?,
    val free: Boolean?,
    val bookable: Boolean?,
    val deliveryMethods: List<String>,
    val isOnline: Boolean,
    val summary: String?,
    val maxQuantity: Int?
)
