/*
 * Converts an API slot into a time slot, parsing its start and end times with a held DateMapper; a
 * null slot gives a null id and duration.
 */
package app.mapper3

import app.api.model.Slot
import app.model4.TimeSlot

class SlotTimeMapper : Mapper<Slot, TimeSlot>() {

    private val dateMapper = DateMapper()

    override fun map(source: Slot?) =
        TimeSlot(
                source?.slotId,
                dateMapper.map(source?.startTime),
                dateMapper.map(source?.endTime),
                source?.duration
        )

    override fun reverse(timeSlot: TimeSlot?): Slot? = null
}
