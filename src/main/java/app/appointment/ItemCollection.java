/*
 * Holds four lists of AccountType: three groups fixed at construction and an items list that can
 * be replaced.
 */
package app.appointment;

import app.dto.AccountType;
import java.util.List;

public final class ItemCollection {

    private final List<AccountType> firstGroup;

    private final List<AccountType> secondGroup;

    private final List<AccountType> thirdGroup;

    private List<AccountType> items;

    /**
     * Accepts lists of any AccountType subtype and casts them to List<AccountType>. The lists are
     * stored, not copied, so later changes made by the caller show through here.
     */
    public ItemCollection( List<? extends AccountType> firstGroup, List<? extends AccountType> secondGroup, List<? extends AccountType> thirdGroup, List<? extends AccountType> items ) {
        this.firstGroup = (List<AccountType>) firstGroup;
        this.secondGroup = (List<AccountType>) secondGroup;
        this.thirdGroup = (List<AccountType>) thirdGroup;
        this.items = (List<AccountType>) items;
    }

    public final List<AccountType> getItems() {
        return this.items;
    }
    /**
     * Replaces only the list reference; the three groups stay as they were.
     */
    public final void setItems( List<? extends AccountType> items) {
        this.items = (List<AccountType>) items;
    }
}
