package app.pharmacy.model

/**
 * One drug line of a prescription request, as MedicationMapper builds it. Name, code and summary
 * are never null; the other values are the server's strings (quantities and repeat numbers are
 * not parsed).
 */
data class PrescribedDrugEntity(
    val name: String,
    val code: String,
    val summary: String,
    val unitOfMeasure: String?,
    val prescriptionType: String?,
    val currentRepeatNumber: String?,
    val treatmentType: String?,
    val requestStatus: String?,
    val dispensedQuantityAmount: String?,
    val owedQuantityAmount: String?,
    val prescribedQuantityAmount: String?,
    val notDispensedReason: String?,
    val estimatedCollectionTime: String?,
    val estimatedDeliveryTime: String?,
    val totalRepeatNumber: String?,
    val statusTimeStamp: String?
) : java.io.Serializable
