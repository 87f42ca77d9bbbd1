package app.appointment.events;

import com.rennevo.appointments.model.AppointmentGroup;
import com.rennevo.appointments.model.AppointmentTimeRange;

/**
 * Posted when a time slot is tapped on the select-time pager: the day (slot) and the tapped time
 * (index).
 */
public class SlotEvent {

    private final AppointmentGroup slot;
    private final AppointmentTimeRange index;

    public SlotEvent(AppointmentGroup slot, AppointmentTimeRange index) {
        this.slot = slot;
        this.index = index;
    }

    public AppointmentGroup getSlot() {
        return slot;
    }

    public AppointmentTimeRange getIndex() {
        return index;
    }
}
