/*
 * Holds one time slot: its reference, start and end times, location and an availability flag. Only
 * the flag can change after construction, through setAvailable.
 */
package app.appointment;

import java.util.Date;

public class AppointmentSlot {

    private Date startTime;
    private Date endTime;
    private String slotReference;
    private boolean available;
    private String location;

    /**
     * Arguments are stored as given, and the reference comes first, ahead of the two times.
     */
    public AppointmentSlot(String slotReference, Date startTime, Date endTime, String location, boolean available){
        this.slotReference = slotReference;
        this.startTime = startTime;
        this.endTime = endTime;
        this.location = location;
        this.available = available;
    }

    public String getLocation() {
        return location;
    }

    public Date getEndTime() {
        return endTime;
    }

    public String getSlotReference() {
        return slotReference;
    }

    public Date getStartTime() {
        return startTime;
    }

    public boolean isAvailable() {
        return available;
    }

    public void setAvailable(boolean available) {
        this.available = available;
    }
}
