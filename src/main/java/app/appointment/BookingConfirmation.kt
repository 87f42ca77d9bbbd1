/*
 * Bundles the patient, clinic, service, payment, delivery and slot details of a booking
 * confirmation. It only stores values: every property is read-only and set once through the
 * constructor.
 */
package app.appointment

import app.model4.AvailabilityStatus
import app.model4.RequirementLevel

class BookingConfirmation(
    val sessionId: String?,
    val appointmentId: String?, val patientName: String?, val clinicName: String?,
    val serviceName: String?, val practiceName: String?,
    val refundable: Boolean?, val member: Boolean,
    val paymentType: AvailabilityStatus?, val bookingReference: String?, val free: Boolean?, val priced: Boolean?,
    val online: Boolean, val locale: String?, val required: Boolean,
    val cancellable: Boolean, val deliveryMethod: DeliveryMethod?, val reasonRequirement: RequirementLevel,
    val confirmed: Boolean, val slotInfoModel: SlotInfoModel, val paid: Boolean
) {
}
