/*
 * Builds MedicationGroups from a MedicationsResponse by running the repeat list and the acute list
 * separately through ItemDetailMapper.mapAll. One ItemDetailMapper instance is kept and reused
 * across calls. reverse throws IllegalStateException.
 */
package app.mapper3

import app.medication.MedicationGroups
import app.medication.schedule.MedicationsResponse

class PathologyResultMapper : Mapper<MedicationsResponse, MedicationGroups>() {
    private val itemMapper = ItemDetailMapper()

    override fun map(source: MedicationsResponse?): MedicationGroups {
        val allRepeatMedications = itemMapper.mapAll(source?.allRepeatMedications)
        val acuteMedications = itemMapper.mapAll(source?.acuteMedications)
        return MedicationGroups(allRepeatMedications, acuteMedications)
    }

    override fun reverse(source: MedicationGroups?): MedicationsResponse {
        error("not implemented")
    }
}
