package app.pharmacy.model

import java.util.Date

/**
 * Only pharmacyEntity and orderTrackingDetails are non-null object fields. The var fields (id,
 * medsWithNdReasonCount, isAlvoNia, orderTrackingDetails) count in equals and hashCode, so
 * changing one while the object is a map key or set member makes lookups miss.
 */
data class PrescribingItemRequestNavigationEntity(
    var id: String?,
    val requestedDate: Date?,
    val requestedDateText: String?,
    val orderedDateText: String?,
    val getOrderedDateAndMonth: String?,
    val drugs: List<PrescribingDrugNavigationEntity>?,
    val overAllOrderStatusDisplayText: String?,
    val overallRequestStatusDescription: String?,
    val overallRequestStatus: String?,
    val requestedBy: String?,
    val patientComment: String?,
    val clinicianComment: String?,
    val showTracker: Boolean,
    val isCurrent: Boolean,
    val collectionTimeCount: Int,
    val dispatchedTimeCount: Int,
    var medsWithNdReasonCount: Int,
    val collectWithOwingQntCount: Int,
    val deliveryWithOwingQntCount: Int,
    val collectionRDQntCount: Int,
    val deliveryRDQntCount: Int,
    var isAlvoNia: Boolean,
    val pharmacyEntity: PharmacyEntity,
    var orderTrackingDetails: OrderTrackingDetails,
    val isExternalOrder: Boolean
)
