/*
 * Wraps a pharmacy details response in a PharmacyResult, and the inner result goes to a single
 * reused PrescriptionDetailMapper. reverse throws IllegalArgumentException.
 */
package app.mapper3

import app.pharmacy.model.PharmacyResult
import com.rennevo.network.models.prescriptions.PharmacyDetailsResponse

class ServiceMapper : Mapper<PharmacyDetailsResponse, PharmacyResult>() {

    private val detailMapper = PrescriptionDetailMapper()

    override fun map(source: PharmacyDetailsResponse): PharmacyResult {
        return PharmacyResult(detailMapper.map(source.result))
    }

    override fun reverse(source: PharmacyResult?): PharmacyDetailsResponse {
        throw IllegalArgumentException("Not implemented")
    }
}
