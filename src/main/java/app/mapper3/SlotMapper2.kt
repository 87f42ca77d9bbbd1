/*
 * Maps one day's slots: the appointment date goes through a DateMapper and each slot through a
 * held SlotTimeMapper. A missing slot list stays null rather than becoming empty.
 */
package app.mapper3

import app.api.model.SlotsForDate
import app.model4.AppointmentDaySlots

class SlotMapper2 : Mapper<SlotsForDate, AppointmentDaySlots>() {

    private val slotMapper = SlotTimeMapper()
    private val dateMapper = DateMapper()

    override fun map(source: SlotsForDate?) =
        AppointmentDaySlots(
                date = dateMapper.map(source?.appointmentDate),
                slots = source?.slots?.let { slotMapper.mapAll(it) }
        )

    override fun reverse(appointmentDaySlots: AppointmentDaySlots?): SlotsForDate? = null
}
