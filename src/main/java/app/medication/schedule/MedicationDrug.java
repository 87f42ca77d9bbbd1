package app.medication.schedule;

public final class MedicationDrug {
    @cc.c_2("id")
    private final String id;
    @cc.c_2("name")
    private final String name;
    @cc.c_2("dosage")
    private final String dosage;
    @cc.c_2("codeId")
    private final String codeId;

    /**
     * Arguments run id, dosage, name, codeId, so dosage comes before name, unlike the field order.
     */
    public MedicationDrug(String id, String str2, String str3, String str4) {
        this.id = id;
        this.dosage = str2;
        this.name = str3;
        this.codeId = str4;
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
