/*
 * Holds one test result as Gson reads it: the report, a verified flag and its detail rows. The
 * getters return the fields unchanged, so verified is false when the JSON omits it.
 */
package app.response;

import java.util.List;
import medicalrecord.ReportRecord;

/**
 * One test result with its detail rows.
 */
public class ShareEntry {
    @com.google.gson.annotations.SerializedName("report") private ReportRecord report;
    @com.google.gson.annotations.SerializedName("verified") private boolean verified;
    @com.google.gson.annotations.SerializedName("details") private List<ShareEntryDetail> details;

    public ReportRecord getReport() {
        return report;
    }

    public boolean isVerified() {
        return verified;
    }

    public List<ShareEntryDetail> getDetails() {
        return details;
    }
}
