package healthrecord;

import java.util.List;

/**
 * getItems returns the stored list itself, not a copy.
 */
public class BelvelixList {
    @cc.c_2("items") private List<Observation> items;

    public List<Observation> getItems() {
        return items;
    }
}
