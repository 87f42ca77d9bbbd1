package app.model8;

import com.google.gson.annotations.SerializedName;

/**
 * Gson wrapper whose "viewGroup" key holds a SearchCriteria, or null when the key is missing.
 */
public class ViewGroupModel {

    @SerializedName("viewGroup")
    private SearchCriteria viewGroup;

    public SearchCriteria getViewGroup() {
        return viewGroup;
    }
}
