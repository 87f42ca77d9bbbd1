package app.model4

import java.util.Date

/**
 * A slot held for the patient until heldUntil; the appointment id is the hold reference sent when
 * booking or releasing it.
 */
class HeldSlot(val appointmentId: String?, val heldUntil: Date?) {
    val holdReference: String?
        get() = appointmentId
}
