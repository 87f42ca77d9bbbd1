/*
 * Gson-mapped list of slot groups by date, plus a nextRequest flag and a requestCount.
 */
package app.api.model;

import java.util.List;

public final class SlotsResponse {
    /**
     * The boxed Boolean and Integer fields here read as null, not false or 0, when absent.
     */
    @com.google.gson.annotations.SerializedName("nextRequest")
    private Boolean nextRequest;

    @com.google.gson.annotations.SerializedName("requestCount")
    private Integer requestCount;

    @com.google.gson.annotations.SerializedName("slotsByDate")
    private List<SlotsForDate> slotsByDate;

    public final Boolean getNextRequest() {
        return nextRequest;
    }

    public final Integer getRequestCount() {
        return requestCount;
    }

    public final List<SlotsForDate> getSlotsByDate() {
        return slotsByDate;
    }
}
