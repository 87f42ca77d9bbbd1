package com.rennevo.prescriptions.model

import messages.model.PrescriptionRequest

/**
 * What the requests tab lists: the requests (active ones are editable, the rest archived) and
 * the flags its rows read.
 */
data class PrescriptionsRequestModel(
    val requests: List<PrescriptionRequest>?,
    val emptyState: DescriptionMessageType,
    val recentOrderCount: Int?,
    val hasSummary: Boolean,
    val isReadOnly: Boolean,
    val isEligibleForAlvoNia: Boolean,
    val isNominated: Boolean,
    val isFeedbackEnabled: Boolean,
    val feedbackUrl: String?,
    val canDeleteRequest: Boolean
)
