package app.medication.schedule;

/**
 * Every field is an object type, so an absent value reads as null rather than zero or false.
 */
public final class MedicationItem {
    @cc.c_2("codeId")
    private String codeId;
    @cc.c_2("dosage")
    private String dosage;
    @cc.c_2("duration")
    private Integer duration;
    @cc.c_2("furtherInformation")
    private String furtherInformation;
    @cc.c_2("hasReminder")
    private Boolean hasReminder;
    @cc.c_2("id")
    private String id;
    @cc.c_2("lastIssuedDate")
    private String lastIssuedDate;
    @cc.c_2("name")
    private String name;
    @cc.c_2("nextIssueDate")
    private String nextIssueDate;
    @cc.c_2("quantity")
    private String quantity;

    public final String getCodeId() {
        return this.codeId;
    }

    public final String getDosage() {
        return this.dosage;
    }

    public final Integer getDuration() {
        return this.duration;
    }

    public final String getFurtherInformation() {
        return this.furtherInformation;
    }

    /**
     * Boxed Boolean: null is distinct from false, and unboxing it without a check throws
     * NullPointerException.
     */
    public final Boolean getHasReminder() {
        return this.hasReminder;
    }

    public final String getId() {
        return this.id;
    }

    public final String getLastIssuedDate() {
        return this.lastIssuedDate;
    }

    public final String getName() {
        return this.name;
    }

    public final String getNextIssueDate() {
        return this.nextIssueDate;
    }

    public final String getQuantity() {
        return this.quantity;
    }
}
