/*
 * Groups the appointment slots offered on one date, where the date may be null.
 */
package app.appointment

import java.util.Date

class DailySlots(
        val date: Date?,
        val slotTimes: List<AppointmentSlot>
)
