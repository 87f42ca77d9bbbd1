/*
 * Immutable drug description mapped to JSON by Gson under the keys id, name, dosage and codeId;
 * codeId has no getter.
 */
package app.medication.schedule;

public final class MedicationDrug {
    @com.google.gson.annotations.SerializedName("id")
    private final String id;
    @com.google.gson.annotations.SerializedName("name")
    private final String name;
    @com.google.gson.annotations.SerializedName("dosage")
    private final String dosage;
    @com.google.gson.annotations.SerializedName("codeId")
    private final String codeId;

    /**
     * Arguments come as id, dosage, name, codeId, unlike the field order, so name and dosage are
     * easy to swap.
     */
    public MedicationDrug(String id, String dosage, String name, String codeId) {
        this.id = id;
        this.dosage = dosage;
        this.name = name;
        this.codeId = codeId;
    }

    public final String getDosage() {
        return this.dosage;
    }

    public final String getId() {
        return this.id;
    }

    public final String getName() {
        return this.name;
    }
}
