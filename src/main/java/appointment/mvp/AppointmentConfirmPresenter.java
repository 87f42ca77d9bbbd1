/*
 * Error-handling presenter for the confirm view; subclasses implement the confirm and cancel
 * actions.
 */
package appointment.mvp;

import app.presenter2.ErrorHandlingPresenter;

public abstract class AppointmentConfirmPresenter extends ErrorHandlingPresenter<AppointmentConfirmView> {

    public abstract void onConfirm();

    public abstract void onCancel();

}
