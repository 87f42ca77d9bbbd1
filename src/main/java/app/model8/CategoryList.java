package app.model8;

import java.util.List;

import cc.c_2;

public class CategoryList {

    @c_2("categories")
    private List<Category> categories;

    /**
     * Returns the held list itself, or null when it was never set.
     */
    public List<Category> getCategories() {
        return categories;
    }
}
