package messages.model

import java.io.Serializable

/**
 * This class represents prescription request details.
 */
class PrescriptionRequestDetailModel(
    val prescriptionRequest: PrescriptionRequest?,
    val feedbackEnabled: Boolean,
    val feedbackUrl: String,
    val hasAttachment: Boolean = false,
    val readOnly: Boolean = false,
) : Serializable
