/*
 * Abstract presenter for a ConfirmView; subclasses load the confirmation data and perform the
 * confirm action.
 */
package app.presenter5;

import app.presenter2.ErrorHandlingPresenter;

public abstract class ConfirmPresenter extends ErrorHandlingPresenter<ConfirmView> {

    public abstract void loadConfirmation();

    public abstract void confirm();
}
