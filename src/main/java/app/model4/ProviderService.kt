package app.model4

import app.api.model.Coordinate

/**
 * A care provider offering the selected service, as the booking flow keeps it (the chosen one is
 * BookingFormState.selectedService).
 */
class ProviderService(
    val name: String?,
    val code: String?,
    val summary: String?,
    val providerName: String?,
    val imageUrl: String?,
    val location: Coordinate?,
    val price: Float?,
    val priceLabel: ProviderType?,
    val discountedPrice: Float?,
    val durationMinutes: Int?,
    val slotLength: Int?,
    val consultationType: AvailabilityStatus?,
    val contactNumber: String?,
    val serviceType: AvailabilityStatus?,
    val notes: String?,
    val isOnline: Boolean,
    val title: String?,
    val deliveryMethods: List<String>,
    val category: String?,
    val subcategory: String?,
    val sortOrder: Int?
) {
    /**
     * The provider's id is the name field (ServiceMapper maps name to BookingService.serviceId).
     */
    val careProviderId: String?
        get() = name
}
