package app.medication.schedule;

public final class ReminderUpdateRequest {
    @cc.c_2("type")
    private final String type;
    @cc.c_2("recurrencePattern")
    private final RecurrencePattern recurrencePattern;
    @cc.c_2("startDate")
    private final String startDate;
    @cc.c_2("status")
    private final String status;

    /**
     * Arguments are type, pattern, start date, then status; all are stored unvalidated and may be
     * null.
     */
    public ReminderUpdateRequest(String type, RecurrencePattern recurrencePattern, String str3, String str4) {
        this.type = type;
        this.recurrencePattern = recurrencePattern;
        this.startDate = str3;
        this.status = str4;
    }
}
