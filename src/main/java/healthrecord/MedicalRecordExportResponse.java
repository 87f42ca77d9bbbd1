package healthrecord;

/**
 * The answer to an export request: the export id and where to download it.
 */
public class MedicalRecordExportResponse {
    @com.google.gson.annotations.SerializedName("id") private String exportId;
    @com.google.gson.annotations.SerializedName("url") private String data;

    public String getExportId() {
        return exportId;
    }

    public String getData() {
        return data;
    }
}
