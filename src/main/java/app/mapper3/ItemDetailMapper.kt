/*
 * Converts the schedule package's MedicationItem into the app.medication class of the same simple
 * name. A null source or any missing property gets a default: empty strings for text, 0 for
 * duration and false for hasReminder. reverse throws IllegalStateException.
 */
package app.mapper3

import app.medication.schedule.MedicationItem

class ItemDetailMapper : Mapper<MedicationItem, app.medication.MedicationItem>() {

    override fun map(source: MedicationItem?): app.medication.MedicationItem {
        return app.medication.MedicationItem(
            source?.id ?: "",
            source?.name ?: "",
            source?.quantity ?: "",
            source?.duration ?: 0,
            source?.dosage ?: "",
            source?.furtherInformation ?: "",
            source?.lastIssuedDate ?: "",
            source?.nextIssueDate ?: "",
            source?.hasReminder ?: false,
            source?.codeId ?: ""
        )
    }

    override fun reverse(source: app.medication.MedicationItem?): MedicationItem {
        error("not implemented")
    }
}
