package messages.model

/**
 * The last row of a collapsed drug list (DrugAdapter): the request's total number of drugs and the
 * status indicator that stands for the drugs hidden behind it.
 */
class DrugMoreItem(val totalCount: Int, val statusIndicatorId: Int) : PatientRecord(
    null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
    false, false, false
)
