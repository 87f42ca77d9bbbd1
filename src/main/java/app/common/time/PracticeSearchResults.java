/*
 * Gson wrapper for search results: the items list plus a totalItems count. Only items is exposed,
 * and it may be null when its key is absent.
 */
package app.common.time;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PracticeSearchResults {
    @SerializedName("items")
    private List<PracticeSearch.PracticeSearchResult> items;
    @SerializedName("totalItems")
    private int totalItems;

    public List<PracticeSearch.PracticeSearchResult> getItems() {
        return items;
    }
}
