/*
 * Maps raw medication-order status strings to enum constants, each with user-facing description
 * text. It also tests whether a raw status means the medication is ready to collect or on its way.
 * fromStatus compares the input against each constant's status field and falls back to UNKNOWN
 * when nothing matches.
 */
package messages.model

/**
 * status is the wire value that fromStatus and isReadyOrOutForDelivery compare against.
 * description is display text. Matching only uses status, so a constant's name may be spelled
 * differently from its string, as CANCELED is with "Cancelled".
 */
enum class MedicationOrderStatus(val status: String, val description: String) {

    /**
     * fromStatus has no branch for UNKNOWN. It only returns UNKNOWN through its else case, and
     * that also covers the literal string "Unknown".
     */
    UNKNOWN(status = "Unknown", description = "Your medication order"),
    REJECTED(status = "Rejected", description = "Your GP rejected your medication order"),
    CANCELED(status = "Cancelled", description = "Medication order cancelled"),
    NOT_DISPENSED(status = "NotDispensed", description = "Medication order not dispensed"),
    REQUESTED(status = "Requested", description = "Your GP practice received your medication order"),
    REJECTED_PARTIAL(status = "RejectedPartial", description = "Your GP approved part of your medication order"),
    APPROVED(status = "Approved", description = "Your GP approved your medication order"),
    RECEIVED_BY_PHARMACY(
        status = "ReceivedByPharmacy",
        description = "Your pharmacy will start preparing your medication"
    ),
    RECEIVED_BY_PHARMACY_PARTIAL(
        status = "ReceivedByPharmacyPartial",
        description = "Your pharmacy will start preparing your approved medication soon"
    ),
    PREPARING(status = "Preparing", description = "Your pharmacy is preparing your medication"),
    NOT_DISPENSED_PARTIAL(
        status = "NotDispensedPartial",
        description = "Part of your medication not dispensed by your pharmacy"
    ),
    READY_TO_COLLECT(status = "ReadyToCollect", description = " Medication ready to collect"),
    OUT_FOR_DELIVERY(status = "OutForDelivery", description = "Medication on the way to you"),
    OUT_FOR_DELIVERY_PARTIAL(
        status = "OutForDeliveryPartial",
        description = "Part of your medication on its way"
    ),
    READY_TO_COLLECT_PARTIAL(
        status = "ReadyToCollectPartial",
        description = "Part of your medication ready to collect"
    ),
    ESTIMATED_COLLECTION_TIME(
        status = "EstimationCollectionTime",
        description = "Your medication order now has an estimated collection time"
    ),
    ESTIMATED_DISPATCH_TIME(
        status = "EstimationDispatchTime",
        description = "Your medication order now has an estimated dispatch time"
    ),
    ESTIMATED_COLLECTION_TIME_PARTIALLY(
        status = "PartiallyCollectionTime",
        description = "Part of your medication order has an estimated collection time."
    ),
    ESTIMATED_DISPATCH_TIME_PARTIALLY(
        status = "PartiallyDispatchTime",
        description = "Part of your medication order has estimated dispatch time."
    );

    companion object {

        /**
         * Matching is exact and case-sensitive. For example, "ReadyToCollectPartial" gives
         * READY_TO_COLLECT_PARTIAL, while "readyToCollect" or " ReadyToCollect" gives UNKNOWN. Any
         * new constant also needs a branch here, or its string will map to UNKNOWN.
         */
        fun fromStatus(status: String): MedicationOrderStatus = when (status) {
            REQUESTED.status -> REQUESTED
            REJECTED.status -> REJECTED
            CANCELED.status -> CANCELED
            APPROVED.status -> APPROVED
            RECEIVED_BY_PHARMACY.status -> RECEIVED_BY_PHARMACY
            PREPARING.status -> PREPARING
            NOT_DISPENSED.status -> NOT_DISPENSED
            READY_TO_COLLECT.status -> READY_TO_COLLECT
            OUT_FOR_DELIVERY.status -> OUT_FOR_DELIVERY
            REJECTED_PARTIAL.status -> REJECTED_PARTIAL
            RECEIVED_BY_PHARMACY_PARTIAL.status -> RECEIVED_BY_PHARMACY_PARTIAL
            NOT_DISPENSED_PARTIAL.status -> NOT_DISPENSED_PARTIAL
            OUT_FOR_DELIVERY_PARTIAL.status -> OUT_FOR_DELIVERY_PARTIAL
            READY_TO_COLLECT_PARTIAL.status -> READY_TO_COLLECT_PARTIAL
            ESTIMATED_COLLECTION_TIME.status -> ESTIMATED_COLLECTION_TIME
            ESTIMATED_DISPATCH_TIME.status -> ESTIMATED_DISPATCH_TIME
            ESTIMATED_COLLECTION_TIME_PARTIALLY.status -> ESTIMATED_COLLECTION_TIME_PARTIALLY
            ESTIMATED_DISPATCH_TIME_PARTIALLY.status -> ESTIMATED_DISPATCH_TIME_PARTIALLY
            else -> UNKNOWN
        }

        /**
         * Works on the raw string rather than on the enum, and never calls fromStatus. It is true
         * only for the four ready-to-collect and out-for-delivery values, both full and partial.
         * Estimated collection or dispatch statuses, and any unrecognised string, give false.
         */
        fun isReadyOrOutForDelivery(status: String): Boolean =
            status == READY_TO_COLLECT.status || status == OUT_FOR_DELIVERY.status
                    || status == READY_TO_COLLECT_PARTIAL.status || status == OUT_FOR_DELIVERY_PARTIAL.status

    }
}
