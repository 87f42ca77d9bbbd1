/*
 * Abstract presenter for a ServiceView; refresh is its only added action.
 */
package app.view.booking;

import app.presenter2.ErrorHandlingPresenter;

public abstract class ServicePresenter extends ErrorHandlingPresenter<ServiceView> {
    public abstract void refresh();
}
