package app.api.model;

import java.util.List;

public final class SlotsForDate {
    /**
     * appointmentDate is a raw string grouping the slots below it.
     */
    @cc.c_2("appointmentDate")
    private String appointmentDate;

    @cc.c_2("slots")
    private List<Slot> slots;

    public final String getAppointmentDate() {
        return appointmentDate;
    }

    public final List<Slot> getSlots() {
        return slots;
    }
}
