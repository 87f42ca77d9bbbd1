package app.api.model;

/**
 * All four values are strings. duration is not numeric here, unlike ServiceProvider.duration.
 */
public final class Slot {
    @cc.c_2("duration")
    private String duration;

    @cc.c_2("endTime")
    private String endTime;

    @cc.c_2("slotId")
    private String slotId;

    @cc.c_2("startTime")
    private String startTime;

    public final String getDuration() {
        return duration;
    }

    public final String getEndTime() {
        return endTime;
    }

    public final String getSlotId() {
        return slotId;
    }

    public final String getStartTime() {
        return startTime;
    }
}
