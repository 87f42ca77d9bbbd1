package app.model4

import java.util.Date

/**
 * The time slots offered on one appointment date.
 */
class AppointmentDaySlots(date: Date?, slots: List<TimeSlot>?) {
    val appointmentDate: Date? = date
    val timeSlots: List<TimeSlot> = slots ?: emptyList()
}
