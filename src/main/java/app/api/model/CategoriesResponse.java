/*
 * Gson-mapped holder for a categories reply: a list of ServiceCategory entries and a menu flag,
 * each null when its key is absent.
 */
package app.api.model;

import java.util.List;

public final class CategoriesResponse {
    @com.google.gson.annotations.SerializedName("categories")
    private List<ServiceCategory> categories;

    @com.google.gson.annotations.SerializedName("showCategoryMenu")
    private Boolean showCategoryMenu;

    public final List<ServiceCategory> getCategories() {
        return categories;
    }

    public final Boolean getShowCategoryMenu() {
        return showCategoryMenu;
    }
}
