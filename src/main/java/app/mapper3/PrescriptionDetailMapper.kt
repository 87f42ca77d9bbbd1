/*
 * Converts a possibly null pharmacy details response into the app's PharmacyDetails. Wherever the
 * source or a field is null, it substitutes an empty string, false, 0f or an empty list. The
 * pharmacy's services go through a PrescriptionMapper, which in turn maps each service's booking
 * methods, cancellation methods and price.
 */
package app.mapper3

import app.pharmacy.model.PharmacyDetails
import com.rennevo.network.models.prescriptions.PharmacyDetails as PharmacyDetailsResponse

class PrescriptionDetailMapper : Mapper<PharmacyDetailsResponse?, PharmacyDetails>() {

    /**
     * Created once per instance and reused on every call to map.
     */
    private val drugMapper = PrescriptionMapper()

    override fun map(source: PharmacyDetailsResponse?): PharmacyDetails {
        return PharmacyDetails(
            webAddress = source?.webAddress ?: "",
            isEpsEnabled = source?.isEpsEnabled ?: false,
            distance = source?.distance ?: 0f,
            isAlvoNia = source?.isAlvoNia ?: false,
            openingTimes = source?.openingTimes ?: listOf(),
            services = drugMapper.mapAll(source?.services ?: listOf()),
            logo = source?.logo ?: "",
            id = source?.id ?: "",
            name = source?.name ?: "",
            nacsCode = source?.nacsCode ?: "",
            address = source?.address ?: "",
            telephone = source?.telephone ?: "",
            longitude = source?.longitude ?: 0f,
            postcode = source?.postcode ?: "",
            latitude = source?.latitude ?: 0f,
            description = source?.description ?: "",
            email = source?.email ?: "",
            careProviderId = source?.careProviderId ?: ""
        )
    }

    // not implemented
    override fun unmap(v: PharmacyDetails?): PharmacyDetailsResponse? {
        throw IllegalArgumentException("Not implemented")
    }
}
