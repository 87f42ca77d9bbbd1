/*
 * Immutable request body naming the service, care provider and slot to book, as three plain
 * strings in that order.
 */
package app.request;

import com.google.gson.annotations.SerializedName;

public final class SlotBookingRequest {
    @SerializedName("serviceId")
    private final String serviceId;
    @SerializedName("careProviderId")
    private final String careProviderId;
    @SerializedName("slotId")
    private final String slotId;

    public SlotBookingRequest(String serviceId, String careProviderId, String slotId) {

        this.serviceId = serviceId;
        this.careProviderId = careProviderId;
        this.slotId = slotId;
    }
}
