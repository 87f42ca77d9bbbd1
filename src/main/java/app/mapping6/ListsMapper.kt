package app.mapping6

import app.mapper3.Mapper
import medication.MedicationGroupsEntity
import lorberix.MedicationGroups

class ListsMapper : Mapper<MedicationGroupsEntity?, MedicationGroups?>() {
    private val bookingMapper = BookingMapper()

    /**
     * A null source still yields groups, each holding an all-empty item from BookingMapper.
     */
    override fun map(source: MedicationGroupsEntity?): MedicationGroups? {
        return MedicationGroups(bookingMapper.map(source?.repeatMedications),
                bookingMapper.map(source?.acuteMedications))
    }

    override fun reverse(source: MedicationGroups?): MedicationGroupsEntity? {
        throw IllegalStateException("not implemented")
    }
}
