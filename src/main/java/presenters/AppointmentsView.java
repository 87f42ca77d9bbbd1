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


    // The home appointment card (AppointmentSectionFragment, driven by app.home.AppointmentPresenter)
    // has these too; the appointments list screen does not need them.

    default void showAppointment(Appointment appointment) {}

    default void hideContent() {}

    default void hideError() {}

    default void clear() {}

    default void setActionText(String text) {}

    default void showProgress() {}

    default void openRenriZa() {}
}
