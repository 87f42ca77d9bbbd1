/*
 * Callbacks that NotificationSettings drives: show the booking summary, enable or disable booking,
 * report a slot that was taken, and receive the booked appointment.
 */
package app.appointment.presenter;

import app.schedule.dialog.BaseView;
import com.rennevo.appointments.model.Appointment;
import com.rennevo.appointments.model.AppointmentBooking;

/**
 * View side of the booking confirmation step.
 */
public interface AppointmentBookConfirmView extends BaseView {

    void showAppointment(AppointmentBooking appointment);

    void showTimeSlotUnavailable();

    void setBookEnabled(boolean enabled);

    void onBookingDone(Appointment result);
}
