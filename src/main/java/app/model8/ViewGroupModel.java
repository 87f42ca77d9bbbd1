package app.model8;

import cc.c_2;

public class ViewGroupModel {

    @c_2("viewGroup")
    private SearchCriteria viewGroup;

    /**
     * Returns the single SearchCriteria held under viewGroup, or null.
     */
    public SearchCriteria getViewGroup() {
        return viewGroup;
    }
}
