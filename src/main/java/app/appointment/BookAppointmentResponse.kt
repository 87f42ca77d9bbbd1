package app.appointment

/**
 * Booked appointment result. Every field is nullable, so callers must handle any of them being
 * missing.
 */
data class BookAppointmentResponse(

    val appointmentId: String?,/*appointmentId*/
    val appointmentType: String?, /*appointmentType*/
    val bookedBy: BookedBy?, /*bookedBy*/
    val cancelledBy: CancelledBy?, /*cancelledBy*/
    val careProviderId: String?, /*careProviderId*/
    val paymentDetails: PaymentDetails?, /*paymentDetails*/
    val reason: String?, /*reason*/
    val serviceId: String?, /*serviceId*/
    val status: String?, /*status*/
    val time: TimeRange?, /*time*/


    )
