package app.request;

import com.google.gson.annotations.SerializedName;

/**
 * The Integer fields are boxed, so Gson leaves null ones out of the JSON by default.
 */
public final class BookingLimitRequest {
    @SerializedName("serviceId")
    private final String serviceId;
    @SerializedName("careProviderId")
    private final String careProviderId;
    @SerializedName("requestCount")
    private final Integer requestCount;
    @SerializedName("branchCutOff")
    private final Integer branchCutOff;

    public BookingLimitRequest(String str, String str2, Integer num, Integer num2) {
        this.serviceId = str;
        this.careProviderId = str2;
        this.requestCount = num;
        this.branchCutOff = num2;
    }
}
