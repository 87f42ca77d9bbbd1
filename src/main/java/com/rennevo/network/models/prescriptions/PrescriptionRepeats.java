package com.rennevo.network.models.prescriptions;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * Requestable repeats and view-only repeats arrive as separate lists, and either may be null.
 */
public class PrescriptionRepeats {

    @SerializedName("repeats")
    private List<RepeatPrescription> repeats;

    @SerializedName("viewOnlyRepeats")
    private List<RepeatPrescription> viewOnlyRepeats;

    public List<RepeatPrescription> getRepeats() {
        return repeats;
    }

    public List<RepeatPrescription> getViewOnlyRepeats() {
        return viewOnlyRepeats;
    }
}
