/*
 * Holds one page of AvailableDate items, its page number and whether more pages follow. The list
 * reference is stored as passed, and no setters exist.
 */
package app.model4;

import java.util.List;

public final class ItemPage {
    private final List<AvailableDate> items;
    private final int pageNumber;
    private final boolean hasMore;

    public ItemPage(List<AvailableDate> items, int pageNumber, boolean hasMore) {
        this.items = items;
        this.pageNumber = pageNumber;
        this.hasMore = hasMore;
    }

    public final List<AvailableDate> getItems() {
        return this.items;
    }

    public final boolean getHasMore() {
        return this.hasMore;
    }

    public final int getPageNumber() {
        return this.pageNumber;
    }
}
