/*
 * Converts one day's slot data into DailySlots by copying the date and mapping each time slot
 * through a single reused TimeSlotMapper. reverse returns null.
 */
package app.mappers

import app.appointment.DailySlots
import app.mapper3.Mapper
import app.model4.AppointmentDaySlots

class AvailabilityMapper : Mapper<AppointmentDaySlots, DailySlots>() {

    private val slotMapper = TimeSlotMapper()

    override fun map(source: AppointmentDaySlots?): DailySlots {
        return DailySlots(
            date = source?.appointmentDate,
            slotTimes = slotMapper.mapAll(source?.timeSlots)
        )
    }

    override fun reverse(source: DailySlots?): AppointmentDaySlots? {
        return null
    }
}
