/*
 * Pairs a request detail model with a permission flag for navigation, and decides from both
 * whether the request may be deleted.
 */
package messages.model

import java.io.Serializable

/**
 * This class represents prescription request navigation model.
 */
data class PrescriptionRequestNavigationModel(
    val prescriptionRequestDetailModel: PrescriptionRequestDetailModel?,
    val canDeleteRequest: Boolean?
) : Serializable {
    /**
     * A null or false canDeleteRequest gives false. Otherwise the request must be REQUESTED or
     * UNKNOWN and also editable; for example, APPROVED and editable gives false.
     */
    fun isDeletable(): Boolean {
        return if (canDeleteRequest == true) {
            (prescriptionRequestDetailModel?.prescriptionRequest?.overallRequestStatus == MedicationOrderStatus.REQUESTED
                            || prescriptionRequestDetailModel?.prescriptionRequest?.overallRequestStatus == MedicationOrderStatus.UNKNOWN)
                    && prescriptionRequestDetailModel.prescriptionRequest.editable
        } else {
            false
        }
    }
}
