/*
 * Copies a DrugInfo's id, dosage and name into a ReminderDrugModel in the same order; reverse
 * throws.
 */
package app.mapping6

import app.mapper3.Mapper
import app.medication.DrugInfo
import lorberix.ReminderDrugModel

class ProviderMapper : Mapper<DrugInfo, ReminderDrugModel>() {
    override fun map(source: DrugInfo): ReminderDrugModel = ReminderDrugModel(source.id, source.dosage, source.name)

    override fun reverse(source: ReminderDrugModel): DrugInfo {
        throw IllegalStateException("not implemented")
    }
}
