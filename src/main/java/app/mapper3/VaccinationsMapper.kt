/*
 * Builds a patient record from vaccination data, defaulting missing strings to empty and a missing
 * vaccine list to an empty list.
 */
package app.mapper3

import app.dates.DateUtils2
import app.model.PatientRecord
import healthrecord.Vaccinations

class VaccinationsMapper : Mapper<Vaccinations, PatientRecord>() {

    private val dateMapper = DateMapper()
    private val dateLabelMapper = VaccineMapper()

    override fun map(source: Vaccinations?): PatientRecord =
        PatientRecord(
            recordTitle = source?.recordTitle?: "",
            patientName = source?.patientName?: "",
            dateOfBirth = DateUtils2.formatLongDate(dateMapper.map(source?.dateOfBirth)),
            nhsNumber = source?.nhsNumber?: "",
            vaccines = source?.vaccines?.let { dateLabelMapper.mapAll(it) } ?: listOf(),
        )

    override fun reverse(patientRecord: PatientRecord?): Vaccinations {
        throw IllegalStateException("not implemented")
    }
}
