/*
 * Abstract presenter for a DetailsView, declaring title display and details loading.
 */
package app.presenter.patient;

import app.presenter2.ErrorHandlingPresenter;

public abstract class AbstractDetailsPresenter extends ErrorHandlingPresenter<DetailsView> {

    public abstract void showTitle(String title);
    public abstract void loadDetails();
}
