package app.appointment.presenter;

import app.schedule.dialog.ErrorView;
import com.rennevo.appointments.model.Appointment;
import com.rennevo.appointments.model.RefundDetailModel;

/**
 * View side of an appointment's details: shows the loaded appointment and opens the cancel screen
 * with the refund that a cancellation would give.
 */
public interface AppointmentDetailsView extends ErrorView {

    void showProgress();

    void hideProgress();

    void bindAppointment(Appointment appointment);

    void applyCancellation(RefundDetailModel refundDetailModel);
}
