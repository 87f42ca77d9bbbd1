/*
 * Converts between the backend ProviderService and the app's BookingService in both directions,
 * pairing most fields one to one and deriving display text for price and duration. map formats
 * discountedPrice into practice and builds codeName from duration and payment type. reverse parses
 * practice back into discountedPrice, so a price of zero becomes "Free" on the way out and 0 on
 * the way back.
 */
package app.mappers

import android.text.TextUtils
import app.api.model.Coordinate
import app.appointment.BookingService
import app.appointment.LocationCoordinates
import app.mapper3.Mapper
import app.model4.AvailabilityStatus
import app.model4.ProviderService
import app.util.AndroidUtils

class ServiceMapper : Mapper<ProviderService, BookingService>() {

    private fun formatDuration(source: ProviderService?): String? {
        // For example, durationMinutes 30 with ONLINE gives "30 mins  ·  To be paid online", and a
        // null duration is rendered as the text null.
        return when (source?.consultationType) {
            AvailabilityStatus.ONLINE -> "${source?.durationMinutes} mins  ·  To be paid online"
            AvailabilityStatus.OFFLINE -> "${source?.durationMinutes} mins  ·  To be paid at the location"
            AvailabilityStatus.NONE -> "${source?.durationMinutes} mins "
            else -> "${source?.durationMinutes} mins "
        }
    }

    /**
     * Undoes formatPrice. Null or empty input gives null, the exact case-sensitive string "Free"
     * gives 0, and anything else goes to AndroidUtils.parseCurrency.
     */
    private fun parsePrice(s: String?): Float? {
        return if (!TextUtils.isEmpty(s))
            if (s!!.equals("Free",false)) 0F
            else AndroidUtils.parseCurrency(s)
        else null
    }

    private fun formatPrice(source: ProviderService?): String? {
        // A null discountedPrice gives null, zero or a negative amount gives "Free", and a
        // positive amount is formatted as currency.
        return source?.discountedPrice?.let {
            if (it > 0F) AndroidUtils.formatCurrency(it) else "Free"
        }
    }

    /**
     * Gives true only for a positive duration, so a null or 0 duration sets optional to false.
     */
    private fun isSlotSpecified(durationMinutes: Int?): Boolean =
        durationMinutes != null && durationMinutes > 0

    override fun map(source: ProviderService?): BookingService {
        // Field names differ between the two types; for example, name goes into serviceId and code
        // into serviceName. reverse applies the same pairings backwards, so any change must be
        // made in both places.
        return BookingService(
            serviceId = source?.name,
            serviceName = source?.code,
            title = source?.summary,
            description = source?.providerName,
            extraInfo = source?.imageUrl,
            location = LocationCoordinates(source?.location?.latitude, source?.location?.longitude),
            price = source?.price,
            source = source?.priceLabel,
            practice = formatPrice(source),
            codeName = formatDuration(source),
            capacity = source?.durationMinutes,
            duration = source?.slotLength,
            optional = isSlotSpecified(source?.durationMinutes),
            paymentType = source?.consultationType,
            bookingNote = source?.contactNumber,
            referenceNumber = source?.careProviderId,
            notes = source?.notes,
            bookable = source?.isOnline ?: false,
            subtitle = source?.title,
            deliveryMethods = DeliveryModeMapper.fromDeliveryModes(source?.deliveryMethods ?: listOf()),
            contactPhone = source?.category,
            contactEmail = source?.subcategory,
            sortOrder = source?.sortOrder ?: 0
        )
    }

    override fun reverse(source: BookingService?): ProviderService? {
        // Both consultationType and serviceType are filled from paymentType, and discountedPrice
        // is recovered by parsing practice.
        return ProviderService(
            name = source?.serviceId,
            code = source?.serviceName,
            summary = source?.title,
            providerName = source?.description,
            imageUrl = source?.extraInfo,
            location = Coordinate(source?.location?.latitude, source?.location?.longitude),
            price = source?.price,
            priceLabel = source?.source,
            discountedPrice = parsePrice(source?.practice),
            durationMinutes = source?.capacity,
            slotLength = source?.duration,
            consultationType = source?.paymentType,
            contactNumber = source?.bookingNote,
            serviceType = source?.paymentType,
            notes = source?.notes,
            isOnline = source?.isBookable ?: false,
            title = source?.subtitle,
            deliveryMethods = DeliveryModeMapper.toDeliveryModes(source?.deliveryMethods?: listOf()),
            category = source?.contactPhone,
            subcategory = source?.contactEmail,
            sortOrder = source?.sortOrder ?: 0
        )
    }

    companion object
}
