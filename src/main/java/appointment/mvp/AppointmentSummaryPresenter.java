/*
 * Presenter for the summary view; subclasses supply what confirm and cancel do.
 */
package appointment.mvp;

import app.presenter2.MvpPresenter;

public abstract class AppointmentSummaryPresenter extends MvpPresenter<AppointmentSummaryView> {

    public abstract void onConfirm();

    public abstract void onCancel();
}
