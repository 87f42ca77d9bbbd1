package healthrecord;

import app.content.MedicalRecordSummaryEntry;

/**
 * The record summary: one entry per section that holds data.
 */
public class MedicalRecordSummary {
    @com.google.gson.annotations.SerializedName("entries") private MedicalRecordSummaryEntry[] entries;

    public MedicalRecordSummaryEntry[] getEntries() {
        return entries;
    }
}
