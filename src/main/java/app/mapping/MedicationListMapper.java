package app.mapping;

import app.pharmacy.model.NamedItem;

import com.rennevo.base.mapper.DateStringMapper;

import java.util.ArrayList;
import java.util.List;

import messages.model.PrescriptionItem;

/**
 * Converts the cached repeat medications to the rows of the selection and confirmation lists and
 * back. The drug code travels as the row's reference; the selected flag is carried both ways.
 */
public class MedicationListMapper {

    private final DateStringMapper dateMapper = new DateStringMapper(DateStringMapper.DatePattern.YEAR_MONTH_DAY);

    public PrescriptionItem toItem(NamedItem source) {
        PrescriptionItem item = PrescriptionItem.builder()
                .withName(source.getName())
                .withStrength(dateMapper.map(source.getNextIssueDate()))
                .withDosage(source.getStrength())
                .withQuantity(dateMapper.map(source.getDateLastIssued()))
                .withNotes(source.getQuantityRepresentation())
                .withFrequency(dateMapper.map(source.getReviewDate()))
                .withInstructions(source.getUnStructuredDescription())
                .withCount(source.getDuration())
                .withSource(source.getSource())
                .withRepeatDispensing(source.isRepeatDispensing())
                .withControlled(source.isControlled())
                .withReference(source.getCode())
                .build();
        // Selection is copied after build, so a medication ticked on the selection list stays
        // ticked on its row.
        item.setSelected(source.isSelected());
        return item;
    }

    public NamedItem toDomain(PrescriptionItem source) {
        // Reads each slot toItem wrote: the date texts in quantity, strength and frequency go back
        // through dateMapper.reverse to the last-issued, next-issue and review dates.
        NamedItem item = new NamedItem.Builder()
                .setName(source.getName())
                .setStrength(source.getDosage())
                .setCode(source.getReference())
                .setDateLastIssued(dateMapper.reverse(source.getQuantity()))
                .setNextIssueDate(dateMapper.reverse(source.getStrength()))
                .setReviewDate(dateMapper.reverse(source.getFrequency()))
                .setQuantityRepresentation(source.getNotes())
                .setUnStructuredDescription(source.getInstructions())
                .setDuration(source.getCount())
                .setPrescriptionType(source.getSource())
                .setControlled(source.isControlled())
                .build();
        // Carries the row's ticked state back, so the confirmation step sees what the user chose.
        item.setSelected(source.isSelected());
        return item;
    }

    /**
     * Same result as mapAll.
     */
    public List<PrescriptionItem> map(List<NamedItem> source) {
        return mapAll(source);
    }

    /**
     * A null list gives an empty list, never null, and element order is kept.
     */
    public List<PrescriptionItem> mapAll(List<NamedItem> source) {
        List<PrescriptionItem> items = new ArrayList<>();
        if (source != null) {
            for (NamedItem item : source) {
                items.add(toItem(item));
            }
        }
        return items;
    }

    /**
     * Mirror of mapAll for the way back; a null list also gives an empty list.
     */
    public List<NamedItem> toDomainList(List<PrescriptionItem> source) {
        List<NamedItem> items = new ArrayList<>();
        if (source != null) {
            for (PrescriptionItem item : source) {
                items.add(toDomain(item));
            }
        }
        return items;
    }
}
