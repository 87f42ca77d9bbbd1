package app.mapping

import app.pharmacy.model.PharmacyEntity
import app.pharmacy.model.PrescribedDrugEntity
import app.pharmacy.model.Prescription
import app.pharmacy.model.PrescribingItemsRequestEntity
import com.rennevo.base.mapper.DomainEntityMapper
import messages.model.MedicationOrderStatus
import messages.model.OrderStatus
import messages.model.OrderTrackingDetails
import messages.model.PatientRecord
import messages.model.PrescriptionRequest
import messages.model.PrescriptionSummary
import messages.model.ResultCode
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Builds the requests summary the prescription screens show from the loaded requests:
 * - repeatable: the practice lets requests be cancelled (canDeleteRequest),
 * - completed/label: a feedback link is offered (feedbackUrl),
 * - archived: no new requests can be made (canAddRequest false),
 * - totalCount: all requests, remainingCount: the current (not yet archived) ones.
 * Each request becomes a PrescriptionRequest row whose items are its drug lines.
 */
class OrderSummaryGroupMapper {

    private val pharmacyMapper = DomainEntityMapper()

    fun map(prescription: Prescription): PrescriptionSummary = orderSummaryMapper(prescription)

    fun toSummary(prescription: Prescription): PrescriptionSummary = orderSummaryMapper(prescription)

    fun orderSummaryMapper(prescription: Prescription): PrescriptionSummary {
        val requests = prescription.requests.map { toRequest(it) }
        val current = prescription.totalCurrentRequestCount ?: prescription.requests.count { it.isCurrent }
        return PrescriptionSummary(
            prescription.canDeleteRequest ?: false,
            prescription.isSuspended ?: false,
            requests,
            !prescription.feedbackUrl.isNullOrEmpty(),
            prescription.canAddRequest == false,
            prescription.feedbackUrl ?: "",
            requests.size,
            current
        )
    }

    fun toRequest(source: PrescribingItemsRequestEntity): PrescriptionRequest {
        val drugs = source.drugs ?: emptyList()
        val statuses = drugs.map { OrderStatus.fromStatus(it.requestStatus ?: "") }
        val pharmacy = source.pharmacyEntity
        val tracking = source.orderTrackingDetails
        return PrescriptionRequest(
            id = source.id,
            date = parseDate(source.requestedDate),
            patientName = source.requestedBy,
            prescriber = source.overAllOrderStatusDisplayText,
            reference = source.id,
            items = drugs.map { toItem(it) },
            note = source.patientComment,
            statusDescription = source.overallRequestStatusDescription,
            overallRequestStatus = MedicationOrderStatus.fromStatus(source.overallRequestStatus ?: ""),
            statusLabel = source.overAllOrderStatusDisplayText,
            nominatedPharmacy = if (pharmacy is PharmacyEntity.EmptyDomainModel) null else pharmacy.name,
            dispatchCode = source.clinicianComment,
            // Tracked requests can be followed (and re-ordered) while they are current.
            reorderable = source.showTracker,
            editable = source.isCurrent,
            totalItemCount = drugs.size,
            dispensedItemCount = statuses.count { it == OrderStatus.READY_TO_COLLECT || it == OrderStatus.OUT_FOR_DELIVERY },
            remainingItemCount = statuses.count { it == OrderStatus.REQUESTED || it == OrderStatus.UNKNOWN },
            outstandingCount = statuses.count { it == OrderStatus.REQUESTED },
            cancelledCount = statuses.count { it == OrderStatus.CANCELED || it == OrderStatus.REJECTED },
            approvedCount = statuses.count { it == OrderStatus.APPROVED },
            readyCount = statuses.count { it == OrderStatus.READY_TO_COLLECT },
            selected = false,
            pharmacyModel = pharmacyMapper.map(pharmacy),
            orderTrackingDetails = OrderTrackingDetails(tracking.color, tracking.level, ResultCode.UNKNOWN, tracking.message),
            repeatPrescription = drugs.any { it.prescriptionType.equals("Repeat", true) }
        )
    }

    /**
     * One drug line: the name is shown (lastName), the status drives the indicator (gender), and
     * the estimated collection and delivery times go in the two address lines (DrugAdapter).
     */
    private fun toItem(drug: PrescribedDrugEntity): PatientRecord = PatientRecord(
        drug.code,
        drug.name,
        OrderStatus.fromStatus(drug.requestStatus ?: ""),
        drug.summary,
        drug.prescribedQuantityAmount,
        drug.estimatedCollectionTime,
        drug.estimatedDeliveryTime,
        drug.unitOfMeasure,
        drug.prescriptionType,
        drug.treatmentType,
        drug.statusTimeStamp,
        drug.currentRepeatNumber,
        drug.totalRepeatNumber,
        drug.notDispensedReason,
        drug.dispensedQuantityAmount,
        drug.owedQuantityAmount,
        false,
        drug.notDispensedReason.isNullOrEmpty(),
        false
    )

    private fun parseDate(value: String?): Date? {
        if (value.isNullOrEmpty()) return null
        return try {
            SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.UK).parse(value)
        } catch (e: ParseException) {
            null
        }
    }
}
