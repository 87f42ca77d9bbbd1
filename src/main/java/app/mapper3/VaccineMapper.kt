/*
 * Converts one vaccination entry into a display vaccine. A missing name or provider becomes an
 * empty string, and the issued date is parsed through DateMapper, then formatted in medium form.
 */
package app.mapper3

import app.dates.DateUtils2
import app.model.Vaccine
import vaccinations.VaccinationEntry

class VaccineMapper : Mapper<VaccinationEntry, Vaccine>() {

    private val dateMapper = DateMapper()

    override fun map(source: VaccinationEntry?) =
        Vaccine(
            vaccineName = source?.vaccineName?: "",
            vaccineProvider = source?.vaccineProvider?: "",
            issuedDate = DateUtils2.formatMediumDate(dateMapper.map(source?.issuedDate))
        )

    override fun reverse(vaccine: Vaccine?): VaccinationEntry {
        throw IllegalStateException("not implemented")
    }
}
