package healthrecord;

import java.util.List;

/**
 * exportFormats holds boxed Integer values. Unboxing a null entry throws NullPointerException,
 * while selectedFormat is a plain int.
 */
public class ExportRecord {
    @cc.c_2("patientName") private String patientName;
    @cc.c_2("dateOfBirth") private String dateOfBirth;
    @cc.c_2("nhs") private String nhs;
    @cc.c_2("selectedFormat") private int selectedFormat;
    @cc.c_2("availableContent") private List<ContentItem> availableContent;
    @cc.c_2("exportFormats") private List<Integer> exportFormats;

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
