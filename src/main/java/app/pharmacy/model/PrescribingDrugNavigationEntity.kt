/*
 * Holds one prescribed drug's status, quantities, timing and repeat details, with every text field
 * nullable.
 */
package app.pharmacy.model

/**
 * The three show flags are vars counted in equals and hashCode, so toggling one changes equality
 * and hash.
 */
data class PrescribingDrugNavigationEntity(
    val id: String?,
    val name: String?,
    val requestStatus: String?,
    val description: String?,
    val statusTimeStamp: String?,
    val estimatedCollectionTime: String?,
    val estimatedDeliveryTime: String?,
    val prescribedQuantityAmount: String?,
    val dispensedQuantityAmount: String?,
    val owedQuantityAmount: String?,
    val unitOfMeasure: String?,
    val notDispensedReason: String?,
    val treatmentType: String?,
    val totalRepeatNumber: String?,
    val prescriptionType: String?,
    val currentRepeatNumber: String?,
    var showNdDetails: Boolean,
    var showOwingDetails: Boolean,
    var showRepeatDispensingDetails: Boolean
)
