package app.model4

import java.util.Date

/**
 * A bookable time on one day. isSelected marks the slot the user chose; only one cached slot is
 * selected at a time.
 */
class TimeSlot(
    val id: String?,
    val startTime: Date?,
    val endTime: Date?,
    val label: String? = null,
    isSelected: Boolean? = false
) {
    var isSelected: Boolean = isSelected ?: false
}
