/*
 * Maps a medication reminder list entity into the lorberix list. Each reminder keeps its id and
 * deleted flag, its drug's id, dosage and name, and a status collapsed to active or inactive.
 * reverse throws.
 */
package app.mapping6

import app.mapper3.Mapper
import app.medication.MedicationReminder
import app.medication.MedicationReminderList as MedicationReminderListEntity
import lorberix.MedicationReminderList
import lorberix.ReminderDrugModel
import lorberix.ReminderModel
import lorberix.ReminderStatus

class ItemsResponseMapper : Mapper<MedicationReminderListEntity, MedicationReminderList>() {

    companion object {
        @JvmStatic
        fun mapItems(source: List<MedicationReminder>) : List<ReminderModel>{
            return mutableListOf<ReminderModel>().apply {
                for (i in source) {
                    // The output keeps the source order, and an empty source gives an empty list;
                    // any status other than the active label becomes InactiveStatus.
                    add(ReminderModel(i.reminderId,
                            ReminderDrugModel(i.drug.id, i.drug.dosage, i.drug.name),
                            if (i.status != ReminderStatus.ActiveStatus.label) ReminderStatus.InactiveStatus else ReminderStatus.ActiveStatus,
                            i.deleted))
                }
            }
        }
    }

    override fun map(source: MedicationReminderListEntity): MedicationReminderList {
        return MedicationReminderList(mapItems(source.medicationReminders))
    }

    override fun reverse(source: MedicationReminderList): MedicationReminderListEntity {
        throw IllegalStateException("not implemented")
    }
}
