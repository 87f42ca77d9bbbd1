package app.appointment.contract;

import app.presenter2.ErrorHandlingPresenter;

/**
 * Presenter contract of the appointments list: loads the grouped appointments, and reads the
 * patient's opt-in state when a booking is asked for.
 */
public abstract class AppointmentsPresenter extends ErrorHandlingPresenter<AppointmentsView> {

    public abstract void load();

    public abstract void loadOptInState();
}
