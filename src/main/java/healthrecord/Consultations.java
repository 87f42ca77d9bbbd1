/*
 * Holds the consultations section as Gson reads it: a payload object wrapping the list of
 * RecordEntry consultations.
 */
package healthrecord;

import java.util.List;
import records.RecordEntry;

/**
 * The consultations section.
 */
public class Consultations {
    @com.google.gson.annotations.SerializedName("payload") private Payload payload;

    public Payload getPayload() {
        return payload;
    }

    public static class Payload {
        /**
         * Read from the JSON key consultations; null if that key is absent.
         */
        @com.google.gson.annotations.SerializedName("consultations") private List<RecordEntry> consultations;

        public List<RecordEntry> getConsultations() {
            return consultations;
        }
    }
}
