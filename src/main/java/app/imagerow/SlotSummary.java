/*
 * Bundles a slot's availability and booked flags with its booking deadline, each returned
 * unchanged by its own getter.
 */
package app.imagerow;

import com.rennevo.appointments.model.BookingDeadline;

/**
 * available and booked are boxed Booleans and may be null.
 */
public final class SlotSummary {
    private Boolean available;
    private BookingDeadline appointment;
    private Boolean booked;

    public SlotSummary(Boolean available, BookingDeadline appointment, Boolean booked) {
        this.available = available;
        this.appointment = appointment;
        this.booked = booked;
    }

    public final Boolean getBooked() {
        return this.booked;
    }

    public final Boolean getAvailable() {
        return this.available;
    }

    /**
     * Returns the same deadline object held here, not a copy.
     */
    public final BookingDeadline getAppointment() {
        return this.appointment;
    }
}
