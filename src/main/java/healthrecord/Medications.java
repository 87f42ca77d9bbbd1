/*
 * Holds the medications response as Gson reads it: two ConsultationRequest lists, one under the
 * JSON key acute and one under repeat.
 */
package healthrecord;

import java.util.List;
import medicalrecord.ConsultationRequest;

/**
 * The medications section, acute and repeat.
 */
public class Medications {
    @com.google.gson.annotations.SerializedName("acute") private List<ConsultationRequest> acute;
    /**
     * A missing key leaves its list null, not empty.
     */
    @com.google.gson.annotations.SerializedName("repeat") private List<ConsultationRequest> repeat;

    public List<ConsultationRequest> getAcute() {
        return acute;
    }

    public List<ConsultationRequest> getRepeat() {
        return repeat;
    }
}
