package app.request;

import com.google.gson.annotations.SerializedName;

public final class SlotBookingRequest {
    @SerializedName("serviceId")
    private final String serviceId;
    @SerializedName("careProviderId")
    private final String careProviderId;
    @SerializedName("slotId")
    private final String slotId;

    /**
     * Arguments are service id, care provider id, then slot id. All are strings, so order matters.
     */
    public SlotBookingRequest(String str, String str2, String str3) {

        this.serviceId = str;
        this.careProviderId = str2;
        this.slotId = str3;
    }
}
