/*
 * Maps between TimeSlot and AppointmentSlot, pairing id with slotReference, label with location
 * and isSelected with isAvailable.
 */
package app.mappers

import app.appointment.AppointmentSlot
import app.mapper3.Mapper
import app.model4.TimeSlot

internal class TimeSlotMapper : Mapper<TimeSlot, AppointmentSlot>() {

    override fun map(source: TimeSlot?): AppointmentSlot {
        // Positional arguments. A null source or a null isSelected makes the !! throw
        // NullPointerException.
        return AppointmentSlot(
            source?.id,
            source?.startTime,
            source?.endTime,
            source?.label,
            source?.isSelected!!
        )
    }

    override fun reverse(source: AppointmentSlot?): TimeSlot? {
        // startTime and endTime must be non-null, or the !! throws.
        return TimeSlot(
            id = source?.slotReference,
            startTime = source?.startTime!!,
            endTime = source?.endTime!!,
            label = source?.location,
            isSelected = source?.isAvailable
        )
    }
}
