package app.medication.schedule;

import java.util.ArrayList;
import java.util.List;

public final class MedicationsResponse {
    @com.google.gson.annotations.SerializedName("acuteMedications")
    private List<MedicationItem> acuteMedications;
    @com.google.gson.annotations.SerializedName("repeatDispensingMedications")
    private List<MedicationItem> repeatDispensingMedications;
    @com.google.gson.annotations.SerializedName("repeatMedications")
    private List<MedicationItem> repeatMedications;

    public final List<MedicationItem> getAcuteMedications() {
        return this.acuteMedications;
    }

    // Appends the repeat-dispensing items to the repeat list when there are any.
    public final List<MedicationItem> getAllRepeatMedications() {
        List<MedicationItem> list = this.repeatMedications;
        List<MedicationItem> list2 = this.repeatDispensingMedications;
        if (!(list2 == null || list2.isEmpty())) {
            List<MedicationItem> list3 = this.repeatMedications;
            // This adds into a copy (an empty one when repeatMedications is absent), so the stored
            // list stays as parsed and a second call gives the same result.
            list3 = list3 != null ? new ArrayList<>(list3) : new ArrayList<>();
            list3.addAll(this.repeatDispensingMedications);
            return list3;
        }
        return list;
    }
}
