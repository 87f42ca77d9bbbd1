package app.content;

/**
 * A section of the record summary: its RecordType name, how many entries it holds and its last year.
 */
public class MedicalRecordSummaryEntry {
    @com.google.gson.annotations.SerializedName("typeName") private String typeName;
    @com.google.gson.annotations.SerializedName("limit") private int limit;
    @com.google.gson.annotations.SerializedName("endYear") private int endYear;

    public String getTypeName() {
        return typeName;
    }

    public int getLimit() {
        return limit;
    }

    public int getEndYear() {
        return endYear;
    }
}
