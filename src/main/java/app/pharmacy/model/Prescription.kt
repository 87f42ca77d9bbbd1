package app.pharmacy.model

/**
 * The patient's repeat-prescription requests (newest first) with the practice's request settings,
 * as GET /api/v3/Prescribing/requests returns them. Kept in the cache for the requests tab, the
 * request details and the home card.
 */
class Prescription(
    val requests: List<PrescribingItemsRequestEntity>,
    val canDeleteRequest: Boolean?,
    val canAddRequest: Boolean?,
    val feedbackUrl: String?,
    val totalCurrentRequestCount: Int?,
    val canShowUpSell: Boolean?,
    val canShowActivateAlvoNia: Boolean?,
    val requestArchivalPeriod: Int?
) {
    /** Requesting is suspended while the practice does not accept new requests; null when unknown. */
    val isSuspended: Boolean?
        get() = canAddRequest?.not()
}
