package com.rennevo.appointments.model

import java.util.Date

/**
 * One day of the date picker: enabled when slots can be booked on it; selected marks the day the
 * patient picked (the adapter keeps one selected).
 */
class AppointmentDateOption(val date: Date, val enabled: Boolean) {
    var selected: Boolean = false
}
