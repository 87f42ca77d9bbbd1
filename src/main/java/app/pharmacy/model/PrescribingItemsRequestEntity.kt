/*
 * Data class for one prescription request with its drugs, status texts, comments and pharmacy. Its
 * text fields may be null, while the flags, pharmacy and tracking details are required.
 */
package app.pharmacy.model

data class PrescribingItemsRequestEntity(
    val id: String?,
    val requestedDate: String?,
    val drugs: List<PrescribedDrugEntity>?,
    val overAllOrderStatusDisplayText: String?,
    val overallRequestStatus: String?,
    val overallRequestStatusDescription: String?,
    val requestedBy: String?,
    val patientComment: String?,
    val clinicianComment: String?,
    val showTracker: Boolean,
    val isCurrent: Boolean,
    val pharmacyEntity: PharmacyEntity,
    val orderTrackingDetails: OrderTrackingDetails,
    val isExternalOrder: Boolean
)
