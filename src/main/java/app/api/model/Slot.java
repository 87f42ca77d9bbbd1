/*
 * Gson-mapped appointment slot with id, start time, end time and duration, all held as raw
 * strings; nothing is parsed into dates or numbers here.
 */
package app.api.model;

public final class Slot {
    /**
     * A String here, unlike the int duration in ServiceProvider.
     */
    @com.google.gson.annotations.SerializedName("duration")
    private String duration;

    @com.google.gson.annotations.SerializedName("endTime")
    private String endTime;

    @com.google.gson.annotations.SerializedName("slotId")
    private String slotId;

    @com.google.gson.annotations.SerializedName("startTime")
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
