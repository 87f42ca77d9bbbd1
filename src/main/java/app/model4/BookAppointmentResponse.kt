package app.model4

/**
 * A booked care appointment as the booking flow keeps it (EncounterMapper builds it from the
 * server's reply; BookAppointmentUseCase caches it; CardDetailMapper turns it into the screen's
 * model).
 */
data class BookAppointmentResponse(
    val appointmentId: String?,
    val appointmentType: String?,
    val bookedBy: BookedBy?,
    val cancelledBy: CancelledBy?,
    val careProviderId: String?,
    val paymentDetails: PaymentDetails?,
    val reason: String?,
    val serviceId: String?,
    val status: String?,
    val time: TimeRange?
)
