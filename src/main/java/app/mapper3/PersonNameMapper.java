package app.mapper3;

import app.medication.DrugInfo;
import app.medication.schedule.MedicationDrug;

/**
 * PersonNameMapper class maps a MedicationDrug object to a DrugInfo object.
 * It handles null values for each field of DrugInfo.
 */
public final class PersonNameMapper extends Mapper<MedicationDrug, DrugInfo> {

    @Override
    public DrugInfo map(MedicationDrug source) {
        // Each field falls back to "" when missing, including for a null source, so DrugInfo never
        // receives null.
        String id = source != null ? source.getId() : null;
        if (id == null) {
            id = "";
        }
        String dosage = source != null ? source.getDosage() : null;
        if (dosage == null) {
            dosage = "";
        }
        String name = source != null ? source.getName() : null;
        if (name == null) {
            name = "";
        }
        return new DrugInfo(id, dosage, name);
    }

    @Override
    public MedicationDrug reverse(DrugInfo target) {
        // Reverse mapping is not supported.
        throw new IllegalStateException("not implemented");
    }
}
