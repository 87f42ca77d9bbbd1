/*
 * Maps raw order status strings to a smaller set of constants with short descriptions. It also
 * picks a coloured circle drawable for each status. Only nine strings are recognised; any other
 * input becomes UNKNOWN, whose description is empty.
 */
package messages.model

import uk.co.patient.rennevo.R

enum class OrderStatus(val status: String, val description: String) {

    UNKNOWN(status = "Unknown", description = ""),
    REQUESTED(status = "Requested", description = "Requested to your GP"),
    CANCELED(status = "Cancelled", description = "Request cancelled"),
    APPROVED(status = "Approved", description = "Approved by your GP"),
    REJECTED(status = "Rejected", description = "Rejected by your GP"),
    RECEIVED_BY_PHARMACY(status = "ReceivedByPharmacy", description = "Prescription received by your pharmacy"),
    PREPARING(status = "Preparing", description = "Your pharmacy is preparing it"),
    NOT_DISPENSED(status = "NotDispensed", description = "Not dispensed by your pharmacy"),
    READY_TO_COLLECT(status = "ReadyToCollect", description = "Ready to collect"),
    OUT_FOR_DELIVERY(status = "OutForDelivery", description = "Dispatched");

    companion object {

        /**
         * Exact, case-sensitive match. Partial or estimated statuses that MedicationOrderStatus
         * knows, such as "ReadyToCollectPartial", map to UNKNOWN here.
         */
        fun fromStatus(status: String): OrderStatus = when (status) {
            OrderStatus.REQUESTED.status -> REQUESTED
            OrderStatus.CANCELED.status -> CANCELED
            OrderStatus.APPROVED.status -> APPROVED
            OrderStatus.REJECTED.status -> REJECTED
            OrderStatus.RECEIVED_BY_PHARMACY.status -> RECEIVED_BY_PHARMACY
            OrderStatus.PREPARING.status -> PREPARING
            OrderStatus.NOT_DISPENSED.status -> NOT_DISPENSED
            OrderStatus.READY_TO_COLLECT.status -> READY_TO_COLLECT
            OrderStatus.OUT_FOR_DELIVERY.status -> OUT_FOR_DELIVERY
            else -> UNKNOWN
        }
    }

    /**
     * Accent is used for approved or progressing orders, red for rejected, not dispensed or
     * cancelled, and gray for the rest, which here means only REQUESTED and UNKNOWN.
     */
    public val statusIndicatorId: Int
        get() = when (this) {
            APPROVED, RECEIVED_BY_PHARMACY, PREPARING, READY_TO_COLLECT, OUT_FOR_DELIVERY -> R.drawable.circle_accent
            REJECTED, NOT_DISPENSED, CANCELED -> R.drawable.circle_red
            else -> R.drawable.circle_gray
        }
}
