/*
 * Abstract presenter for a SummaryView, declaring summary loading and refreshing.
 */
package app.presenter.patient;

import app.presenter2.ErrorHandlingPresenter;

public abstract class AbstractSummaryPresenter extends ErrorHandlingPresenter<SummaryView> {

    public abstract void loadSummary();
    public abstract void refreshSummary();
}
