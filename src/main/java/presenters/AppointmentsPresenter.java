/*
 * Presenter contract for AppointmentsView with inherited error handling; subclasses implement the
 * initial load and refresh.
 */
package presenters;

import app.presenter2.ErrorHandlingPresenter;

public abstract class AppointmentsPresenter extends ErrorHandlingPresenter<AppointmentsView> {

    public abstract void loadAppointments();

    public abstract void refreshAppointments();

}
