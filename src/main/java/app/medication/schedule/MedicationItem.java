/*
 * Holds one medication entry as Gson reads it from JSON, with a read-only getter per field. Only
 * deserialization sets the fields, so any key missing from the JSON leaves its field null.
 */
package app.medication.schedule;

public final class MedicationItem {
    @com.google.gson.annotations.SerializedName("codeId")
    private String codeId;
    @com.google.gson.annotations.SerializedName("dosage")
    private String dosage;
    /**
     * Boxed Integer, so a missing duration stays null rather than reading as 0.
     */
    @com.google.gson.annotations.SerializedName("duration")
    private Integer duration;
    @com.google.gson.annotations.SerializedName("furtherInformation")
    private String furtherInformation;
    /**
     * Boxed Boolean: null means the key was absent, which is different from false, and callers
     * that unbox it must handle null.
     */
    @com.google.gson.annotations.SerializedName("hasReminder")
    private Boolean hasReminder;
    @com.google.gson.annotations.SerializedName("id")
    private String id;
    /**
     * Both issue dates are kept as the raw JSON strings; no parsing happens here.
     */
    @com.google.gson.annotations.SerializedName("lastIssuedDate")
    private String lastIssuedDate;
    @com.google.gson.annotations.SerializedName("name")
    private String name;
    @com.google.gson.annotations.SerializedName("nextIssueDate")
    private String nextIssueDate;
    /**
     * Quantity is a String, not a number, so it passes on exactly as the JSON gave it.
     */
    @com.google.gson.annotations.SerializedName("quantity")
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
