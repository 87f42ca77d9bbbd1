package app.api.model;

import java.util.List;

public final class CategoriesResponse {
    @cc.c_2("categories")
    private List<ServiceCategory> categories;

    /**
     * showCategoryMenu is boxed, so unboxing it when absent throws NullPointerException.
     */
    @cc.c_2("showCategoryMenu")
    private Boolean showCategoryMenu;

    public final List<ServiceCategory> getCategories() {
        return categories;
    }

    public final Boolean getShowCategoryMenu() {
        return showCategoryMenu;
    }
}
