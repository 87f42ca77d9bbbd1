/*
 * Groups appointment date options with a total count and a flag saying whether more exist.
 */
package com.rennevo.appointments.model

class AppointmentDateList(
    val appointmentDateModel: ArrayList<AppointmentDateOption>,
    val totalCount: Int,
    val hasMore: Boolean,
)
