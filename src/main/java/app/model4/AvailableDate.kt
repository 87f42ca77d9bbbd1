package app.model4

import java.util.Date

/**
 * One day of the availability calendar; selectable when some cached day group has slots on it.
 */
class AvailableDate(val date: Date, val isSelectable: Boolean)
