/*
 * Holds one medication's details as strings that default to empty, plus a deleted flag. Equality
 * is by reference.
 */
package lorberix

class MedicationItem(
        val id: String = "",
        val name: String = "",
        val quantity: String = "",
        val duration: String = "",
        val dosage: String = "",
        val furtherInformation: String = "",
        val lastIssuedDate: String = "",
        val nextIssueDate: String = "",
        val isDeleted: Boolean = false,
        val codeId: String = ""
)
