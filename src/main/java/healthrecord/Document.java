/*
 * Gson model of one record document: id, effective date, extension, size, availability and a
 * nested, typed ObservationResult. Every field except extension has a getter.
 */
package healthrecord;

public class Document {
    @com.google.gson.annotations.SerializedName("id") private String id;
    @com.google.gson.annotations.SerializedName("effectiveDate") private AttributeRow effectiveDate;
    @com.google.gson.annotations.SerializedName("extension") private String extension;
    /**
     * A long, so sizes beyond the int range parse; if the key is absent it stays 0.
     */
    @com.google.gson.annotations.SerializedName("size") private long size;
    @com.google.gson.annotations.SerializedName("available") private boolean available;
    @com.google.gson.annotations.SerializedName("observation") private ObservationResult observation;

    public AttributeRow getEffectiveDate() {
        return effectiveDate;
    }

    public String getId() {
        return id;
    }

    public ObservationResult getObservation() {
        return observation;
    }

    public long getSize() {
        return size;
    }

    public boolean isAvailable() {
        return available;
    }
}
