/*
 * Converts a network prescription request into a PrescribingItemsRequestEntity, handing drugs to
 * MedicationMapper, the pharmacy to PrescriptionItemMapper and order tracking to
 * OrderTrackingMapper. It accepts a null request or null parts and puts defaults in their place:
 * empty strings for most text, false for flags, an empty drug list, an EmptyDomainModel pharmacy
 * and a blank tracking record. OrderMapper3 runs it over the requests of a response. Reverse
 * mapping returns null.
 */
package app.mapper3;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;
import com.rennevo.network.models.prescriptions.PrescriptionRequest;
import app.pharmacy.model.OrderTrackingDetails;
import app.pharmacy.model.PharmacyEntity;
import app.pharmacy.model.PrescribedDrugEntity;
import app.pharmacy.model.PrescribingItemsRequestEntity;

public final class DosageMapper2 extends Mapper<PrescriptionRequest, PrescribingItemsRequestEntity>
{

    private final SimpleDateFormat       dateFormat        = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.UK);
    private final MedicationMapper       medicationMapper  = new MedicationMapper();
    /**
     * One instance, built with an empty string and two true flags, serves every pharmacy this
     * mapper converts.
     */
    private final PrescriptionItemMapper reasonMapper      = new PrescriptionItemMapper("", true, true);
    private final OrderTrackingMapper    doseMapper        = new OrderTrackingMapper();

    @Override
    public PrescribingItemsRequestEntity map(PrescriptionRequest prescriptionRequest) {

        // drugs stays null when the request or its drug list is missing, and is null-checked below
        // before use.
        final List<PrescribedDrugEntity> drugs = prescriptionRequest != null && prescriptionRequest.getDrugs() != null ? medicationMapper.mapAll(prescriptionRequest.getDrugs()) : null;

        final PharmacyEntity pharmacyEntity = prescriptionRequest != null && prescriptionRequest.getPharmacy() != null ? reasonMapper.map(prescriptionRequest.getPharmacy()) : new PharmacyEntity.EmptyDomainModel();

        // A missing tracking record is replaced by one holding empty strings and 0, so the entity
        // gets an object even then.
        final OrderTrackingDetails orderTrackingDetails = prescriptionRequest != null && prescriptionRequest.getOrderTrackingDetails() != null ? doseMapper.map(prescriptionRequest.getOrderTrackingDetails()) : new OrderTrackingDetails("", 0, "", "");

        // Unlike most text fields, the clinician comment and the request date are passed through
        // with no default, so either can be null in the result.
        final String comment = prescriptionRequest != null ? prescriptionRequest.getClinicianComment() : null;

        final String id = prescriptionRequest != null ? prescriptionRequest.getId() : null;

        // A missing id becomes an empty string; each Boolean getter is null-checked before
        // unboxing, so a null flag becomes false instead of throwing.
        return new PrescribingItemsRequestEntity(id != null ? id : "",
                                                 prescriptionRequest != null ? prescriptionRequest.getRequestDate() : null,
                                                 drugs != null ? drugs : kotlin.collections.CollectionsKt.emptyList(),
                                                 prescriptionRequest != null && prescriptionRequest.getOverAllOrderStatusDisplayText() != null ? prescriptionRequest.getOverAllOrderStatusDisplayText() : "",
                                                 prescriptionRequest != null && prescriptionRequest.getOverallRequestStatus() != null ? prescriptionRequest.getOverallRequestStatus() : "",
                                                 prescriptionRequest != null && prescriptionRequest.getOverallRequestStatusDescription() != null ? prescriptionRequest.getOverallRequestStatusDescription() : "",
                                                 prescriptionRequest != null && prescriptionRequest.getRequestedBy() != null ? prescriptionRequest.getRequestedBy() : "",
                                                 prescriptionRequest != null && prescriptionRequest.getPatientComment() != null ? prescriptionRequest.getPatientComment() : "",
                                                 comment,
                                                 prescriptionRequest != null && prescriptionRequest.getShowTracker() != null ? prescriptionRequest.getShowTracker() : false,
                                                 prescriptionRequest != null && prescriptionRequest.getIsCurrent() != null ? prescriptionRequest.getIsCurrent() : false,
                                                 pharmacyEntity,
                                                 orderTrackingDetails,
                                                 prescriptionRequest != null && prescriptionRequest.getIsExternalOrder() != null ? prescriptionRequest.getIsExternalOrder() : false);

    }

    @Override
    public PrescriptionRequest reverseMap(PrescribingItemsRequestEntity _item) {

        return null;
    }
}
