/*
 * Abstract presenter for a PatientListView; subclasses implement loading the appointment list and
 * showing it for a given Urgency.
 */
package app.presenter5;

import app.model.Urgency;
import app.presenter2.ErrorHandlingPresenter;

public abstract class AppointmentListPresenter extends ErrorHandlingPresenter<PatientListView> {

    public abstract void loadAppointments();

    public abstract void showAppointments(Urgency type);
}
