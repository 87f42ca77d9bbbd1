package presenters;

import app.schedule.dialog.DataView;
import com.rennevo.appointments.model.Appointment;

/**
 * View side of the appointments screen; DataView items are typed as Appointment.
 */
public interface AppointmentsView extends DataView<Appointment> {

    void hideProgress();

    void showEmptyState();

    void showError(String it);

    void showNoAppointments();

    void showLoading();

    void hideLoading();

    void showContent();

    void showRetry();

    void onRefresh();

    void showConfirmation();

    void clearList();

    void setEditable(boolean editable);

    void showNotFound();

}
