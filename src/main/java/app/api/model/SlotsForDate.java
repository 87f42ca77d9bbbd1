/*
 * Gson-mapped group of Slot entries for one appointmentDate string, used as an element of
 * SlotsResponse's slotsByDate.
 */
package app.api.model;

import java.util.List;

public final class SlotsForDate {
    @com.google.gson.annotations.SerializedName("appointmentDate")
    private String appointmentDate;

    @com.google.gson.annotations.SerializedName("slots")
    private List<Slot> slots;

    public final String getAppointmentDate() {
        return appointmentDate;
    }

    public final List<Slot> getSlots() {
        return slots;
    }
}
