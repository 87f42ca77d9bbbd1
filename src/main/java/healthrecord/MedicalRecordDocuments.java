/*
 * Holds the documents section as Gson reads it: a payload object wrapping a list of Document items
 * under the key items.
 */
package healthrecord;

import java.util.List;

/**
 * The documents section.
 */
public class MedicalRecordDocuments {
    /**
     * Null when the response lacks payload.
     */
    @com.google.gson.annotations.SerializedName("payload") private Payload payload;

    public Payload getPayload() {
        return payload;
    }

    public static class Payload {
        @com.google.gson.annotations.SerializedName("items") private List<Document> items;

        public List<Document> getItems() {
            return items;
        }
    }
}
