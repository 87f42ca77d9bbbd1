package app.model8;

import java.util.List;

import cc.c_2;

public class ItemList {

    @c_2("items")
    private List<TestResultItem> items;

    /**
     * Returns the held list of test results itself, or null.
     */
    public List<TestResultItem> getItems() {
        return items;
    }
}
