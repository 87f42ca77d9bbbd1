/*
 * Abstract error-handling presenter that loads services and exposes the search query.
 */
package app.booking.mvp;

import app.presenter2.ErrorHandlingPresenter;

public abstract class ServiceSearchPresenter extends ErrorHandlingPresenter<ServiceSearchView> {
    public abstract String getQuery();

    public abstract void loadServices();
}
