/*
 * Immutable request body naming a service and a care provider, along with two counts.
 */
package app.request;

import com.google.gson.annotations.SerializedName;

public final class BookingLimitRequest {
    @SerializedName("serviceId")
    private final String serviceId;
    @SerializedName("careProviderId")
    private final String careProviderId;
    /**
     * Boxed Integer rather than int, so requestCount and branchCutOff can be null instead of
     * falling back to zero.
     */
    @SerializedName("requestCount")
    private final Integer requestCount;
    @SerializedName("branchCutOff")
    private final Integer branchCutOff;

    public BookingLimitRequest(String serviceId, String careProviderId, Integer requestCount, Integer branchCutOff) {
        this.serviceId = serviceId;
        this.careProviderId = careProviderId;
        this.requestCount = requestCount;
        this.branchCutOff = branchCutOff;
    }
}
