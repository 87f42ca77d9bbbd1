/*
 * Error-handling presenter for the info view; subclasses handle dismissal.
 */
package appointment.mvp;

import app.presenter2.ErrorHandlingPresenter;

public abstract class InfoPresenter extends ErrorHandlingPresenter<InfoView> {

    public abstract void onDismiss();
}
