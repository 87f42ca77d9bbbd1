/*
 * View that receives lists of booking slots and inherits the submit-button and error calls.
 */
package app.booking.mvp;

import app.appointment.BookingSlot;

import java.util.List;

public interface AvailabilityView extends ButtonStateView {
    void showAvailabilities(List<BookingSlot> list);
}
