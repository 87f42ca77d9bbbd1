/*
 * Callbacks that AppointmentsPresenter drives to switch the screen between its list, empty,
 * cancelled and disabled states, to show loaded appointments, and to start booking.
 */
package app.appointment.contract;

import app.schedule.dialog.BaseView;
import com.rennevo.appointments.model.AppointmentsResponse;

/**
 * View side of the appointments list.
 */
public interface AppointmentsView extends BaseView {

    void openRenriZa();

    void openBookAppointment();

    void showServiceDisabledForPatient(boolean requestAccess);

    void showEmptyState();

    void showServiceDisabledAtPractice();

    void showAppointmentList();

    void showCancelledMessage();

    void showAppointments(AppointmentsResponse response);
}
