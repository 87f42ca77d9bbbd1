/*
 * Gson model for exporting a record: patient details, the content items on offer, the export
 * format codes and the selected code.
 */
package healthrecord;

import java.util.List;

public class ExportRecord {
    @com.google.gson.annotations.SerializedName("patientName") private String patientName;
    @com.google.gson.annotations.SerializedName("dateOfBirth") private String dateOfBirth;
    @com.google.gson.annotations.SerializedName("nhs") private String nhs;
    /**
     * A missing key leaves this at 0, which reads the same as an explicit 0.
     */
    @com.google.gson.annotations.SerializedName("selectedFormat") private int selectedFormat;
    @com.google.gson.annotations.SerializedName("availableContent") private List<ContentItem> availableContent;
    @com.google.gson.annotations.SerializedName("exportFormats") private List<Integer> exportFormats;

    public List<ContentItem> getAvailableContent() {
        return availableContent;
    }

    public List<Integer> getExportFormats() {
        return exportFormats;
    }

    public int getSelectedFormat() {
        return selectedFormat;
    }
}
