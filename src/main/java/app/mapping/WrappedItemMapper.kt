package app.mapping

import app.appointment.DeliveryMethod
import app.pharmacy.model.NameValue
import app.pharmacy.model.PharmacyResult
import app.pharmacy.model.PharmacyService
import com.rennevo.base.mapper.OpeningHoursMapper
import messages.model.MessageWrapper
import messages.model.NamedValue
import messages.model.Pharmacy
import messages.model.Service2

/**
 * Turns a loaded pharmacy profile into the wrapped Pharmacy the profile screens show: the week's
 * opening hours as display lines (index 0 is Sunday), today's line, and the services with the
 * ways each can be booked.
 */
class WrappedItemMapper {

    fun map(source: PharmacyResult): MessageWrapper = wrap(source)

    fun wrap(source: PharmacyResult): MessageWrapper {
        val details = source.result
        val weekHours = OpeningHoursMapper.buildWeekHours(details.openingTimes)
        return MessageWrapper(
            Pharmacy(
                webAddress = details.webAddress,
                isOnline = details.isEpsEnabled,
                // The profile response carries no review score or rating.
                score = 0f,
                isOpen = details.isAlvoNia,
                openingTimes = weekHours,
                services = details.services.map { toService(it) },
                logo = details.logo,
                id = details.id,
                pharmacyName = details.name,
                nacsCode = details.nacsCode,
                address = details.address,
                telephone = details.telephone,
                rating = 0f,
                postcode = details.postcode,
                distance = details.distance,
                description = details.description,
                email = details.email,
                pharmacyCareProviderId = details.careProviderId,
                getCurrentDay = OpeningHoursMapper.getTodayHours(weekHours)
            )
        )
    }

    private fun toService(service: PharmacyService): Service2 = Service2(
        id = service.id,
        name = service.name,
        description = service.description,
        bookingProvider = service.bookingProvider,
        duration = service.duration,
        cancellationMethod = service.cancellationMethod.map { NamedValue(it.name, it.value) },
        priceSpecification = service.priceSpecification,
        slots = service.bookingMethod.mapNotNull { toDeliveryMethod(it) },
        bookingMethod = service.bookingMethod.map { NamedValue(it.name, it.value) }
    )

    /** A booking method names its delivery mode ("OnSite", "Telephone", ...) in name or value. */
    private fun toDeliveryMethod(method: NameValue): DeliveryMethod? =
        DeliveryMethod.values().firstOrNull {
            it.deliveryMode.equals(method.value, true) || it.deliveryMode.equals(method.name, true)
        }
}
