package app.booking.messages

/**
 * The message the GP appointments tab shows above (or instead of) the appointment types, as
 * AppointmentBookingViewModel decides it from the user's and the practice's booking settings.
 */
enum class BookingMessageType {
    NONE,
    APPOINTMENT_DISABLED_AT_PRACTICE,
    PATIENT_DISABLED_WITH_REQUEST_ACCESS,
    PATIENT_DISABLED_MESSAGE_FOR_PATIENT,
    HIDE_MESSAGE_WINDOW,
    MAX_BOOKING_LIMIT_REACHED,
    REMOVE_GP_APPOINTMENT,
    NO_AVAILABLE_APPOINTMENT
}
