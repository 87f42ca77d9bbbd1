/*
 * Gson holder for the "categories" JSON array; the field stays null when the key is absent.
 */
package app.model8;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class CategoryList {

    @SerializedName("categories")
    private List<Category> categories;

    public List<Category> getCategories() {
        return categories;
    }
}
