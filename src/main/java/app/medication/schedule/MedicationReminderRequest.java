package app.medication.schedule;

public final class MedicationReminderRequest {
    @cc.c_2("drug")
    private final MedicationDrug drug;
    @cc.c_2("recurrencePattern")
    private final RecurrencePattern recurrencePattern;
    @cc.c_2("startDate")
    private final String startDate;
    @cc.c_2("type")
    private final String type;

    /**
     * Arguments run drug, type, pattern, startDate, which differs from the field order; nothing is
     * validated.
     */
    public MedicationReminderRequest(MedicationDrug medicationDrug, String type, RecurrencePattern recurrencePattern, String startDate) {
        this.drug = medicationDrug;
        this.type = type;
        this.recurrencePattern = recurrencePattern;
        this.startDate = startDate;
    }
}
