/*
 * Holds the allergies section as Gson reads it: a payload wrapping a list of Slot items.
 */
package healthrecord;

import java.util.List;
import records.Slot;

/**
 * The allergies section.
 */
public class Allergies {
    /**
     * Null when the response lacks a payload key.
     */
    @com.google.gson.annotations.SerializedName("payload") private Payload payload;

    public Payload getPayload() {
        return payload;
    }

    public static class Payload {
        @com.google.gson.annotations.SerializedName("items") private List<Slot> items;

        public List<Slot> getItems() {
            return items;
        }
    }
}
