/*
 * Request body carrying the chosen content ids. acceptTerms is always true, since no constructor
 * or setter changes it.
 */
package app.request;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ContentSelectionRequest {

    @SerializedName("acceptTerms")
    private boolean acceptTerms = true;

    @SerializedName("selectedContent")
    private List<Integer> selectedContent;

    public ContentSelectionRequest(List<Integer> selectedContent) {
        this.selectedContent = selectedContent;
    }

}
