/*
 * View contract that shows appointment type selections and booking slots, and toggles a loading
 * indicator with a show and hide pair.
 */
package ui.adapters;

import app.appointment.AppointmentTypeSelection;
import app.appointment.BookingSlot;

import java.util.List;

public interface ScheduleView {

    void showReminders (List<AppointmentTypeSelection> services);

    void showSchedule (List<BookingSlot> response);

    void showLoading ();

    void hideLoading ();

}
