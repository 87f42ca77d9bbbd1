/*
 * Gson model holding the Observation entries listed under the JSON key items.
 */
package healthrecord;

import java.util.List;

public class BelvelixList {
    @com.google.gson.annotations.SerializedName("items") private List<Observation> items;

    public List<Observation> getItems() {
        return items;
    }
}
