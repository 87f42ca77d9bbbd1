/*
 * Contract a screen implements so its presenter can switch loading, refresh, error and empty
 * states and pass it PrescriptionSummary2 data.
 */
package app.presenter.patient;

import app.schedule.dialog.DataView;
import messages.model.PrescriptionSummary2;

public interface AppointmentView extends DataView<PrescriptionSummary2> {

    void showNoAppointments();

    void showAppointments();

    void hideLoading();

    void showError(String error);

    void showLoading();

    void setRefreshing(boolean state);

    void showPrescriptionData(PrescriptionSummary2 data);

    void clearErrors();

    void hideError();
}
