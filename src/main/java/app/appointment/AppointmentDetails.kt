/*
 * Holds one appointment's data for display and booking: optional dates, location text and
 * coordinates, clinician and site names, consultation type, an optional payment slot that defaults
 * to null, and a mutable cancelled flag.
 */
package app.appointment

import app.model4.AvailabilityStatus
import java.util.Date

class AppointmentDetails(
    val startDate: Date?,
    val endDate: Date?,
    val referenceId: String?,
    val address: String?,
    val clinicianName: String?,
    val siteName: String?,
    val latitude: Double?,
    val longitude: Double?,
    private val online: Boolean?,
    val notes: String?,
    val provider: AvailabilityStatus?,
    private val bookable: Boolean?,
    val summary: String?,
    val appointmentType: ConsultationType,
    val isVirtual: Boolean,
    val referralUrl: String?,
    val payment: SlotInfoModel? = null,
    var isCancelled: Boolean = false
)
