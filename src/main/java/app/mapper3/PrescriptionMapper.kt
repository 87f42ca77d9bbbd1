package app.mapper3

import app.pharmacy.model.PharmacyService
import com.rennevo.network.models.prescriptions.PharmacyService as PharmacyServiceResponse

class PrescriptionMapper : Mapper<PharmacyServiceResponse, PharmacyService>() {

    private val dosageMapper = PrescriptionMapper2()
    private val paymentDueMapper = PaymentDueMapper()

    /**
     * Text fields default to empty strings, and deliveryMethods passes through without mapping.
     */
    override fun map(source: PharmacyServiceResponse): PharmacyService {
        return PharmacyService(
            id = source.id ?: "",
            name = source.name ?: "",
            description = source.description ?: "",
            bookingProvider = source.bookingProvider ?: "",
            duration = toHours(source.duration),
            cancellationMethod = dosageMapper.mapAll(source.cancellationMethods ?: listOf()),
            priceSpecification = paymentDueMapper.map(source.priceSpecification),
            tags = source.deliveryMethods,
            bookingMethod = dosageMapper.mapAll(source.bookingMethods ?: listOf())
        )
    }

    /**
     * This divides by 60 and truncates toward zero, so 90 gives 1 and 59 gives 0.
     */
    private fun toHours(i: Int): Int {
        return i / 60
    }

    // not implemented
    override fun unmap(v: PharmacyService?): PharmacyServiceResponse? {
        throw IllegalArgumentException("Not implemented")
    }
}
