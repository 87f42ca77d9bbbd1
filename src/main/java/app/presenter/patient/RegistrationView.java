package app.presenter.patient;

import app.contact.AppointmentSearch;
import app.schedule.dialog.DataView;
import messages.model.PrescriptionRequestNavigationModel;

/**
 * Separate error setters let the name, Nhs and date fields each show their own message.
 */
public interface RegistrationView extends DataView<AppointmentSearch> {

    void showNameError(String message);
    void showNhsError(String message);
    void showDateError(String message);
    void setSubmitEnabled(boolean areAllFieldsPresent);
    void showConsentForm(PrescriptionRequestNavigationModel model);
    void showProgress();
    void hideProgress();

    /** The request summary to confirm: the chosen medicines, the pharmacy and the consent state. */
    void showSearch(AppointmentSearch appointmentSearch);
}
