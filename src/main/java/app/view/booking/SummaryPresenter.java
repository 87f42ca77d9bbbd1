/*
 * Abstract presenter for a SummaryView that loads a page by number and term id, or refreshes.
 */
package app.view.booking;

import app.presenter2.ErrorHandlingPresenter;

public abstract class SummaryPresenter extends ErrorHandlingPresenter<SummaryView> {
    public abstract void loadPage(int page, String termId);
    public abstract void refresh();
}
