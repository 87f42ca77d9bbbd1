/*
 * Describes one medication with quantity, count, dosage, issue dates, active flag and code id.
 */
package app.medication

class MedicationItem(
    val id: String,
    val name: String,
    val quantity: String,
    val count: Int,
    val dosage: String,
    val furtherInformation: String,
    val lastIssuedDate: String,
    val nextIssueDate: String,
    val active: Boolean,
    val codeId: String,
)
