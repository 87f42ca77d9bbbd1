/*
 * Two public map overloads convert the navigation model to the cached entity and back. Each
 * unwraps the optional detail, converts its request with the private toEntity or toModel, and
 * rewraps it with the delete flag. Drug lines pass through toDrug and toRecord, which use the same
 * PatientRecord slots OrderSummaryGroupMapper fills, so the three must stay in step. On the way
 * in, the date is stored as a Date and as three preformatted texts, and per-slot counts are worked
 * out; on the way out, the item counts are recomputed from the drugs' status strings.
 */
package app.mapping

import app.pharmacy.model.OrderTrackingDetails
import app.pharmacy.model.PrescribingDrugNavigationEntity
import app.pharmacy.model.PrescribingItemRequestNavigationEntity
import app.pharmacy.model.PrescriptionRequestDetailNavigationEntity
import app.pharmacy.model.PrescriptionRequestNavigationEntity
import com.rennevo.base.mapper.DomainEntityMapper
import messages.model.MedicationOrderStatus
import messages.model.OrderStatus
import messages.model.PatientRecord
import messages.model.PrescriptionRequest
import messages.model.PrescriptionRequestDetailModel
import messages.model.PrescriptionRequestNavigationModel
import messages.model.ResultCode
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Converts the request the user opened (requests tab or home card) to the entity kept in the cache
 * for the request-details screen, and back. Drug lines keep the layout OrderSummaryGroupMapper
 * gives them (name in lastName, status in gender, estimated collection/delivery times in the
 * address lines).
 */
class PrescriptionRequestNavigationMapper {

    /**
     * Converts pharmacies both ways: reverse on the way into the cache, map on the way out.
     */
    private val pharmacyMapper = DomainEntityMapper()

    /**
     * Alias of map for the model direction.
     */
    fun toEntity(model: PrescriptionRequestNavigationModel): PrescriptionRequestNavigationEntity = map(model)

    /**
     * A null detail model gives an entity with no detail, and a detail without a request keeps a
     * null request; canDeleteRequest is copied in either case.
     */
    fun map(model: PrescriptionRequestNavigationModel): PrescriptionRequestNavigationEntity {
        val detailModel = model.prescriptionRequestDetailModel
        val detail = detailModel?.let {
            // Arguments are positional; map(entity) reads the same five slots back in the same
            // order.
            PrescriptionRequestDetailNavigationEntity(
                it.prescriptionRequest?.let { request -> toEntity(request) },
                it.feedbackEnabled,
                it.feedbackUrl,
                it.hasAttachment,
                it.readOnly
            )
        }
        return PrescriptionRequestNavigationEntity(detail, model.canDeleteRequest)
    }

    /**
     * Mirror of the model overload: a null detail gives a model with no detail, and the delete
     * flag is always copied.
     */
    fun map(entity: PrescriptionRequestNavigationEntity): PrescriptionRequestNavigationModel {
        val detail = entity.prescriptionRequestDetailNavigationEntity
        val detailModel = detail?.let {
            PrescriptionRequestDetailModel(
                it.detail?.let { request -> toModel(request) },
                it.feedbackEnabled,
                it.feedbackUrl,
                it.submitted,
                it.cancellable
            )
        }
        return PrescriptionRequestNavigationModel(detailModel, entity.canDeleteRequest)
    }

    /**
     * A null item list gives no drugs and every count 0. For example, three drugs, two with a
     * collection time and one of those with an owed quantity, give collectionTimeCount 2 and
     * collectWithOwingQntCount 1.
     */
    private fun toEntity(request: PrescriptionRequest): PrescribingItemRequestNavigationEntity {
        val items = request.items ?: emptyList()
        val date = request.date
        // A null date leaves requestedDate and all three date texts null, because format passes
        // null through.
        return PrescribingItemRequestNavigationEntity(
            id = request.id,
            requestedDate = date,
            requestedDateText = format(date, "d MMMM yyyy"),
            orderedDateText = format(date, "dd/MM/yyyy"),
            getOrderedDateAndMonth = format(date, "d MMMM"),
            drugs = items.map { toDrug(it) },
            overAllOrderStatusDisplayText = request.statusLabel,
            overallRequestStatusDescription = request.statusDescription,
            overallRequestStatus = request.overallRequestStatus.status,
            requestedBy = request.patientName,
            patientComment = request.note,
            clinicianComment = request.dispatchCode,
            showTracker = request.reorderable,
            isCurrent = request.editable,
            collectionTimeCount = items.count { !it.addressLine1.isNullOrEmpty() },
            dispatchedTimeCount = items.count { !it.addressLine2.isNullOrEmpty() },
            medsWithNdReasonCount = items.count { !it.practiceCode.isNullOrEmpty() },
            collectWithOwingQntCount = items.count { !it.addressLine1.isNullOrEmpty() && !it.pharmacyName.isNullOrEmpty() },
            deliveryWithOwingQntCount = items.count { !it.addressLine2.isNullOrEmpty() && !it.pharmacyName.isNullOrEmpty() },
            collectionRDQntCount = items.count { !it.addressLine1.isNullOrEmpty() && isRepeatDispensing(it) },
            deliveryRDQntCount = items.count { !it.addressLine2.isNullOrEmpty() && isRepeatDispensing(it) },
            isAlvoNia = false,
            pharmacyEntity = pharmacyMapper.reverse(request.pharmacyModel),
            orderTrackingDetails = request.orderTrackingDetails.let {
                // The entity's third tracking value is the request's overall status string, and
                // the model's step goes into the entity's level slot.
                OrderTrackingDetails(it.color, it.step, request.overallRequestStatus.status, it.message)
            },
            isExternalOrder = false
        )
    }

    /**
     * Each drug's status string is parsed once into statuses, which all the counts reuse. For
     * example, REQUESTED, APPROVED and READY_TO_COLLECT give total 3, dispensed 1, remaining 1,
     * outstanding 1, approved 1 and ready 1. Selection always restarts as false.
     */
    private fun toModel(entity: PrescribingItemRequestNavigationEntity): PrescriptionRequest {
        // A null drug list gives an empty item list and zero counts.
        val drugs = entity.drugs ?: emptyList()
        val statuses = drugs.map { OrderStatus.fromStatus(it.requestStatus ?: "") }
        return PrescriptionRequest(
            id = entity.id,
            date = entity.requestedDate,
            patientName = entity.requestedBy,
            prescriber = entity.overAllOrderStatusDisplayText,
            reference = entity.id,
            items = drugs.map { toRecord(it) },
            note = entity.patientComment,
            statusDescription = entity.overallRequestStatusDescription,
            overallRequestStatus = MedicationOrderStatus.fromStatus(entity.overallRequestStatus ?: ""),
            statusLabel = entity.overAllOrderStatusDisplayText,
            nominatedPharmacy = entity.pharmacyEntity.name,
            dispatchCode = entity.clinicianComment,
            reorderable = entity.showTracker,
            editable = entity.isCurrent,
            totalItemCount = drugs.size,
            dispensedItemCount = statuses.count { it == OrderStatus.READY_TO_COLLECT || it == OrderStatus.OUT_FOR_DELIVERY },
            remainingItemCount = statuses.count { it == OrderStatus.REQUESTED || it == OrderStatus.UNKNOWN },
            outstandingCount = statuses.count { it == OrderStatus.REQUESTED },
            cancelledCount = statuses.count { it == OrderStatus.CANCELED || it == OrderStatus.REJECTED },
            approvedCount = statuses.count { it == OrderStatus.APPROVED },
            readyCount = statuses.count { it == OrderStatus.READY_TO_COLLECT },
            selected = false,
            pharmacyModel = pharmacyMapper.map(entity.pharmacyEntity),
            orderTrackingDetails = entity.orderTrackingDetails.let {
                // The stored third value is not read back; the result code is always
                // ResultCode.UNKNOWN here.
                messages.model.OrderTrackingDetails(it.color, it.level, ResultCode.UNKNOWN, it.message)
            },
            repeatPrescription = drugs.any { it.prescriptionType.equals("Repeat", true) }
        )
    }

    /**
     * Reads PatientRecord slots by name: firstName is the drug id, lastName the name, gender the
     * status, email the description, the address lines the estimated collection and delivery
     * times, practiceCode the not-dispensed reason, pharmacyName the owed quantity, and city the
     * prescription type. Each show flag is true when its slot holds text.
     */
    private fun toDrug(record: PatientRecord) = PrescribingDrugNavigationEntity(
        id = record.firstName,
        name = record.lastName,
        requestStatus = record.gender?.status,
        description = record.email,
        statusTimeStamp = record.dateOfBirth,
        estimatedCollectionTime = record.addressLine1,
        estimatedDeliveryTime = record.addressLine2,
        prescribedQuantityAmount = record.phone,
        dispensedQuantityAmount = record.registeredAt,
        owedQuantityAmount = record.pharmacyName,
        unitOfMeasure = record.postcode,
        notDispensedReason = record.practiceCode,
        treatmentType = record.country,
        totalRepeatNumber = record.practiceName,
        prescriptionType = record.city,
        currentRepeatNumber = record.nhsNumber,
        showNdDetails = !record.practiceCode.isNullOrEmpty(),
        showOwingDetails = !record.pharmacyName.isNullOrEmpty(),
        showRepeatDispensingDetails = isRepeatDispensing(record)
    )

    /**
     * Positional mirror of toDrug, matching OrderSummaryGroupMapper's drug line argument for
     * argument. The eighteenth argument is true when there is no not-dispensed reason; the other
     * two flags are false.
     */
    private fun toRecord(drug: PrescribingDrugNavigationEntity) = PatientRecord(
        drug.id,
        drug.name,
        OrderStatus.fromStatus(drug.requestStatus ?: ""),
        drug.description,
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

    /**
     * Matches either spelling in any letter case, such as "repeat dispensing" or
     * "REPEATDISPENSING"; a null city gives false.
     */
    private fun isRepeatDispensing(record: PatientRecord) =
        record.city.equals("Repeat dispensing", true) || record.city.equals("RepeatDispensing", true)

    /**
     * Builds a fresh formatter for each call, so none is shared between threads; the UK locale
     * fixes the month names, and a null date gives null.
     */
    private fun format(date: Date?, pattern: String): String? =
        date?.let { SimpleDateFormat(pattern, Locale.UK).format(it) }
}
