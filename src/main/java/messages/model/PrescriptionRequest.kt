/*
 * Holds one prescription request as a Serializable object, with its items, item counts, status
 * text, selection flag and tracking data. Most descriptive fields are nullable, but
 * overallRequestStatus is always an enum value.
 */
package messages.model

import java.io.Serializable
import java.util.Date

/**
 * This class represents prescription requests.
 */
class PrescriptionRequest(
    val id: String?,
    val date: Date?,
    val patientName: String?,
    val prescriber: String?,
    val reference: String?,
    val items: List<PatientRecord>?,
    val note: String?,
    val statusDescription: String?,
    val overallRequestStatus: MedicationOrderStatus,
    val statusLabel: String?,
    val nominatedPharmacy: String?,
    val dispatchCode: String?,
    val reorderable: Boolean,
    val editable: Boolean,
    val totalItemCount: Int,
    val dispensedItemCount: Int,
    var remainingItemCount: Int,
    val outstandingCount: Int,
    val cancelledCount: Int,
    val approvedCount: Int,
    val readyCount: Int,
    var selected: Boolean,
    val pharmacyModel: NotificationMessage,
    var orderTrackingDetails: OrderTrackingDetails,
    val repeatPrescription: Boolean
) : Serializable {
    /**
     * True only when the request is both reorderable and editable and its status is any constant
     * other than UNKNOWN. For example, APPROVED with both flags set gives true, while UNKNOWN
     * gives false whatever the flags are.
     */
    fun isEligibleForTracking(): Boolean {
        return reorderable && editable && MedicationOrderStatus.UNKNOWN != overallRequestStatus
    }
}
