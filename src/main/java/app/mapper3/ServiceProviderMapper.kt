package app.mapper3

import app.api.model.ServiceProvider
import app.model4.AvailabilityStatus
import app.model4.ProviderService
import app.model4.ProviderType

/**
 * A care provider of the provider search (api/v2/PatientCare/careproviders) as the booking flow
 * keeps it. The provider's id goes to name (ProviderService.careProviderId), its booking method to
 * subcategory (the list screen compares it with ConsultationMethod.ONLINE), its telephone to
 * contactNumber, its Stripe account to category (PayUseCase hands it on as the payment's stripeId).
 */
class ServiceProviderMapper : Mapper<ServiceProvider, ProviderService>() {

    override fun map(source: ServiceProvider?): ProviderService? {
        if (source == null) {
            return null
        }
        val payment = if (source.isCanPayOnline) AvailabilityStatus.ONLINE else AvailabilityStatus.OFFLINE
        return ProviderService(
            name = source.careProviderId,
            code = source.careProviderName,
            summary = source.shortAddress ?: source.address,
            providerName = source.careProviderName,
            imageUrl = source.externalBookingProviderUri,
            location = source.coordinates,
            price = source.serviceDisplayPrice,
            priceLabel = ProviderType.entries.firstOrNull { it.type.equals(source.providerType, true) },
            discountedPrice = source.serviceDisplayPrice,
            durationMinutes = source.duration,
            slotLength = source.duration,
            consultationType = payment,
            contactNumber = source.telephone,
            serviceType = payment,
            notes = source.bookingReasonRequirement,
            isOnline = source.isOnlineProvider,
            title = source.address,
            deliveryMethods = source.deliveryMethod ?: emptyList(),
            category = source.stripeAccountId,
            subcategory = source.bookingMethod,
            sortOrder = source.orderNumber
        )
    }

    override fun reverse(target: ProviderService?): ServiceProvider? = null
}
