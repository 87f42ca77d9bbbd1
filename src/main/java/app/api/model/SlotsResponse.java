package app.api.model;

import java.util.List;

public final class SlotsResponse {
    /**
     * Both fields are boxed, so callers must allow null before unboxing them.
     */
    @cc.c_2("nextRequest")
    private Boolean nextRequest;

    @cc.c_2("requestCount")
    private Integer requestCount;

    @cc.c_2("slotsByDate")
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
