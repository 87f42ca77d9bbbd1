/*
 * Gson holder for the "items" JSON array; the field stays null when the key is absent.
 */
package app.model8;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class ItemList {

    @SerializedName("items")
    private List<TestResultItem> items;

    public List<TestResultItem> getItems() {
        return items;
    }
}
