package healthrecord;

/**
 * The size is a long, so values beyond the int range fit. The observation uses the concretely
 * typed ObservationResult.
 */
public class Document {
    @cc.c_2("id") private String id;
    @cc.c_2("effectiveDate") private AttributeRow effectiveDate;
    @cc.c_2("extension") private String extension;
    @cc.c_2("size") private long size;
    @cc.c_2("available") private boolean available;
    @cc.c_2("observation") private ObservationResult observation;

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
