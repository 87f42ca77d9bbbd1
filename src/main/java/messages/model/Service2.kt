/*
 * Describes one bookable service: its price, duration, optional slots, and its booking and
 * cancellation methods as NamedValue lists. priceSpecification's type is imported under the alias
 * AppointmentType.
 */
package messages.model

import app.appointment.DeliveryMethod
import app.pharmacy.model.PaymentDue as AppointmentType

class Service2(
    val id: String,
    val name: String,
    private val description: String,
    private val bookingProvider: String,
    val duration: Int,
    private val cancellationMethod: List<NamedValue>,
    val priceSpecification: AppointmentType,
    val slots: List<DeliveryMethod>?,
    private val bookingMethod: List<NamedValue>,
)
