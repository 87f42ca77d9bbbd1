/*
 * Immutable request body that Gson writes as drug, recurrencePattern, startDate and type; with no
 * getters, its values are read only through serialization.
 */
package app.medication.schedule;

public final class MedicationReminderRequest {
    @com.google.gson.annotations.SerializedName("drug")
    private final MedicationDrug drug;
    @com.google.gson.annotations.SerializedName("recurrencePattern")
    private final RecurrencePattern recurrencePattern;
    @com.google.gson.annotations.SerializedName("startDate")
    private final String startDate;
    @com.google.gson.annotations.SerializedName("type")
    private final String type;

    /**
     * The type comes second here, before the recurrence pattern, unlike the field order.
     */
    public MedicationReminderRequest(MedicationDrug medicationDrug, String type, RecurrencePattern recurrencePattern, String startDate) {
        this.drug = medicationDrug;
        this.type = type;
        this.recurrencePattern = recurrencePattern;
        this.startDate = startDate;
    }
}
