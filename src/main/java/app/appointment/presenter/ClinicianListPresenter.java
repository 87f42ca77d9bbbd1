package app.appointment.presenter;

import app.presenter2.ErrorHandlingPresenter;

import java.util.Date;

/**
 * Presenter contract of one date's clinician list: loads the day's clinicians and slots, and the
 * clinician filter currently selected.
 */
public abstract class ClinicianListPresenter extends ErrorHandlingPresenter<ClinicianListView> {

    public abstract void load(Date date);

    public abstract void loadSelected();
}
