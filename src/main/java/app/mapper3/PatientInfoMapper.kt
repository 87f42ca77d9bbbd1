/*
 * Turns a possibly null HeldAppointment into a HeldSlot. It copies appointmentId directly and
 * converts heldUntil through the DateMapper the instance holds.
 */
package app.mapper3

import app.api.model.HeldAppointment
import app.model4.HeldSlot

class PatientInfoMapper : Mapper<HeldAppointment?, HeldSlot>() {

    private val dateMapper = DateMapper()

    override fun map(source: HeldAppointment?): HeldSlot {
        return HeldSlot(
            appointmentId = source?.appointmentId,
            heldUntil = dateMapper.map(source?.heldUntil)
        )
    }

    // not implemented
    override fun unmap(v: HeldSlot?): HeldAppointment? {
        return null
    }
}
