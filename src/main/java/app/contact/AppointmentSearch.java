/*
 * Holds fixed search criteria: a list of slots, an optional maximum duration, a location message
 * and urgent, online and recurring flags. The constructor sets every field, and the class has only
 * getters.
 */
package app.contact;

import java.util.List;
import messages.model.NotificationMessage;
import messages.model.PrescriptionItem;

public class AppointmentSearch {

    private boolean urgent;

    private List<PrescriptionItem> slots;

    private boolean online;

    /**
     * Boxed Integer, so it can be null when no limit is given.
     */
    private Integer maxDuration;

    private NotificationMessage location;

    private boolean recurring;

    /**
     * Arguments run slots, urgent, online, duration, location, recurring, which is not the field
     * order. The three booleans are easy to swap without the compiler noticing.
     */
    public AppointmentSearch(List<PrescriptionItem> slots, boolean urgent, boolean online, Integer duration, NotificationMessage location, boolean recurring) {
        this.slots = slots;
        this.urgent = urgent;
        this.online = online;
        this.maxDuration = duration;
        this.location = location;
        this.recurring = recurring;
    }

    public List<PrescriptionItem> getSlots() {
        return slots;
    }

    public Integer getMaxDuration() {
        return maxDuration;
    }

    public NotificationMessage getLocation() {
        return location;
    }

    public boolean isRecurring() {
        return recurring;
    }

    public boolean isOnline() {
        return online;
    }

    public boolean isUrgent() {
        return urgent;
    }
}
