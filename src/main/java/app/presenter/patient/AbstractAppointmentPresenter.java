/*
 * Abstract presenter for an AppointmentView that subclasses complete with loading, refreshing and
 * opening an appointment from a navigation model.
 */
package app.presenter.patient;

import app.presenter2.ErrorHandlingPresenter;
import messages.model.PrescriptionRequestNavigationModel;

public abstract class AbstractAppointmentPresenter extends ErrorHandlingPresenter<AppointmentView> {

    public abstract void loadAppointments();
    public abstract void refreshAppointments();
    public abstract void showAppointment(PrescriptionRequestNavigationModel model);
}
