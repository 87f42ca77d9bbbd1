/*
 * Request body with the chosen content ids and acceptTerms fixed at true. The constructor fixes
 * selectedFormat to the PDF value.
 */
package app.request;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FormatSelectionRequest {

    @SerializedName("acceptTerms")
    private boolean acceptTerms = true;

    @SerializedName("selectedContent")
    private List<Integer> selectedContent;

    @SerializedName("selectedFormat")
    private int selectedFormat;

    /**
     * The enum only supplies the integer. It is a nested type, not a field, so it adds nothing to
     * the JSON. PDF is its only constant, so selectedFormat is always 2.
     */
    private enum DocumentFormat {
        PDF(2);

        private int value;

        DocumentFormat(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public FormatSelectionRequest(List<Integer> selectedContent) {
        this.selectedContent = selectedContent;
        this.selectedFormat = DocumentFormat.PDF.getValue();
    }

}
