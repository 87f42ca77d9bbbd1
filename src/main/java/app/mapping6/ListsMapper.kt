/*
 * Builds MedicationGroups by running BookingMapper over the repeat and acute lists. A null source
 * or null list becomes an empty list.
 */
package app.mapping6

import app.mapper3.Mapper
import app.medication.MedicationGroups as MedicationGroupsEntity
import lorberix.MedicationGroups

class ListsMapper : Mapper<MedicationGroupsEntity?, MedicationGroups?>() {
    private val bookingMapper = BookingMapper()

    override fun map(source: MedicationGroupsEntity?): MedicationGroups? {
        // filterNotNull turns the nullable results of mapAll into lists without nulls.
        return MedicationGroups(bookingMapper.mapAll(source?.repeatMedications ?: listOf()).filterNotNull(),
                bookingMapper.mapAll(source?.acuteMedications ?: listOf()).filterNotNull())
    }

    override fun reverse(source: MedicationGroups?): MedicationGroupsEntity? {
        throw IllegalStateException("not implemented")
    }
}
