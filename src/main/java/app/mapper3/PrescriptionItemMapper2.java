/*
 * Maps a RepeatPrescription to a NamedItem. Name, strength and code come from the nested drug,
 * three date strings are parsed through DateMapper and the remaining fields are copied as they
 * are. The active flag is not read from the source but comes from the subclass through isActive,
 * which ActivePrescriptionMapper answers with true.
 */
package app.mapper3;

import app.pharmacy.model.NamedItem;
import com.rennevo.network.models.prescriptions.RepeatPrescription;

public abstract class PrescriptionItemMapper2 extends Mapper<RepeatPrescription, NamedItem> {

    private DateMapper dateMapper;

    public PrescriptionItemMapper2() {
        this.dateMapper = new DateMapper();
    }

    @Override
    public NamedItem map(RepeatPrescription source) {
        // The drug is fetched three times without a null check, so a prescription without a drug
        // fails here. Null date strings become null dates, and malformed ones make DateMapper
        // throw.
        return new NamedItem.Builder()
                .setName(source.getDrug().getName())
                .setStrength(source.getDrug().getDetails())
                .setCode(source.getDrug().getId())
                .setDateLastIssued(dateMapper.map(source.getDateLastIssued()))
                .setNextIssueDate(dateMapper.map(source.getNextIssueDate()))
                .setReviewDate(dateMapper.map(source.getReviewDate()))
                .setDuration(source.getDuration())
                .setQuantityRepresentation(source.getQuantityRepresentation())
                .setActive(isActive())
                .setPending(source.isPending())
                .setUnStructuredDescription(source.getUnStructuredDescription())
                .setPrescriptionType(source.getPrescriptionType())
                .build();
    }

    /**
     * Called once per mapped item, and its value becomes that item's active flag.
     */
    public abstract boolean isActive();

    @Override
    public RepeatPrescription reverse(NamedItem target) {
        // Reverse mapping is not supported.
        return null;
    }
}
