/*
 * Turns one network prescription item into a PrescribedDrugEntity, flattening the nested drug's
 * name, code and summary and copying the quantity, repeat, status and timing fields. A null item
 * or drug is tolerated. DosageMapper2 applies it to each drug of a request; reverse mapping
 * returns null.
 */
package app.mapper3;

import app.pharmacy.model.PrescribedDrugEntity;
import com.rennevo.network.models.prescriptions.PrescriptionItem;

public final class MedicationMapper extends Mapper<PrescriptionItem, PrescribedDrugEntity>
{

    @Override
    public PrescribedDrugEntity map(PrescriptionItem prescriptionItem) {

        // Only the three drug fields get empty-string defaults, checked through item, drug and
        // value in turn, so a missing drug gives "", "", "". The other thirteen arguments are
        // passed straight through and are null whenever the item or the source value is null.
        return new PrescribedDrugEntity(prescriptionItem != null && prescriptionItem.getDrug() != null && prescriptionItem.getDrug().getName() != null ? prescriptionItem.getDrug().getName() : "",
                                        prescriptionItem != null && prescriptionItem.getDrug() != null && prescriptionItem.getDrug().getCode() != null ? prescriptionItem.getDrug().getCode() : "",
                                        prescriptionItem != null && prescriptionItem.getDrug() != null && prescriptionItem.getDrug().getSummary() != null ? prescriptionItem.getDrug().getSummary() : "",
                                        prescriptionItem != null ? prescriptionItem.getUnitOfMeasure() : null,
                                        prescriptionItem != null ? prescriptionItem.getPrescriptionType() : null,
                                        prescriptionItem != null ? prescriptionItem.getCurrentRepeatNumber() : null,
                                        prescriptionItem != null ? prescriptionItem.getTreatmentType() : null,
                                        prescriptionItem != null ? prescriptionItem.getRequestStatus() : null,
                                        prescriptionItem != null ? prescriptionItem.getDispensedQuantityAmount() : null,
                                        prescriptionItem != null ? prescriptionItem.getOwedQuantityAmount() : null,
                                        prescriptionItem != null ? prescriptionItem.getPrescribedQuantityAmount() : null,
                                        prescriptionItem != null ? prescriptionItem.getNotDispensedReason() : null,
                                        prescriptionItem != null ? prescriptionItem.getEstimatedCollectionTime() : null,
                                        prescriptionItem != null ? prescriptionItem.getEstimatedDeliveryTime() : null,
                                        prescriptionItem != null ? prescriptionItem.getTotalRepeatNumber() : null,
                                        prescriptionItem != null ? prescriptionItem.getStatusTimeStamp() : null);

    }

    @Override
    public PrescriptionItem reverseMap(PrescribedDrugEntity _prescribedDrugEntity) {
        return null;
    }
}
