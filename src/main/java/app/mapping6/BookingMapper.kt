/*
 * Maps a possibly null medication entity into a display MedicationItem. It defaults each missing
 * field, writes the count as a day phrase and reformats the issue dates through two mappers.
 */
package app.mapping6

import com.rennevo.base.mapper.DateStringMapper
import app.mapper3.DateMapper
import app.mapper3.Mapper
import app.medication.MedicationItem as MedicationItemEntity
import lorberix.MedicationItem

class BookingMapper : Mapper<MedicationItemEntity?, MedicationItem?>() {
    private val htmlStripper = DateMapper()
    private val dateFormatter = DateStringMapper(DateStringMapper.DatePattern.DAY_FULL_MONTH_YEAR)

    override fun map(source: MedicationItemEntity?): MedicationItem? {
        // A null source still yields an item with empty strings and active false, not null.
        return MedicationItem(source?.id ?: "",
                source?.name ?: "",
                source?.quantity ?: "",
                if (source == null || source.count == 0) "" else "${source.count}${if (source.count > 1) " days" else " day"}",
                source?.dosage ?: "",
                source?.furtherInformation ?: "",
                source?.lastIssuedDate?.let { if (it.isNullOrEmpty()) "" else dateFormatter.map(htmlStripper.map(it))!! } ?: "",
                source?.nextIssueDate?.let { if (it.isNullOrEmpty()) "" else dateFormatter.map(htmlStripper.map(it))!! } ?: "",
                source?.active ?: false,
                source?.codeId ?: "")
    }

    override fun reverse(source: MedicationItem?): MedicationItemEntity? {
        throw IllegalStateException("not implemented")
    }
}
