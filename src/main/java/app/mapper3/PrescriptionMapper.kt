/*
 * Maps one pharmacy service response into the app's PharmacyService; PrescriptionDetailMapper
 * calls it for each service of a pharmacy. Booking and cancellation methods both go through the
 * same PrescriptionMapper2 instance, and the price specification goes through a PaymentDueMapper.
 * Missing strings become empty, and missing method lists become empty lists before mapping, while
 * duration and deliveryMethods are copied as they are.
 */
package app.mapper3

import app.pharmacy.model.PharmacyService
import com.rennevo.network.models.prescriptions.PharmacyService as PharmacyServiceResponse

class PrescriptionMapper : Mapper<PharmacyServiceResponse, PharmacyService>() {

    private val dosageMapper = PrescriptionMapper2()
    private val paymentDueMapper = PaymentDueMapper()

    override fun map(source: PharmacyServiceResponse): PharmacyService {
        return PharmacyService(
            id = source.id ?: "",
            name = source.name ?: "",
            description = source.description ?: "",
            bookingProvider = source.bookingProvider ?: "",
            duration = source.duration,
            cancellationMethod = dosageMapper.mapAll(source.cancellationMethods ?: listOf()),
            priceSpecification = paymentDueMapper.map(source.priceSpecification),
            tags = source.deliveryMethods,
            bookingMethod = dosageMapper.mapAll(source.bookingMethods ?: listOf())
        )
    }

    // not implemented
    override fun unmap(v: PharmacyService?): PharmacyServiceResponse? {
        throw IllegalArgumentException("Not implemented")
    }
}
