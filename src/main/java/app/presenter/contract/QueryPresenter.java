/*
 * Abstract presenter contract that loads a query by its UUID for a QueryView.
 */
package app.presenter.contract;

import app.presenter2.ErrorHandlingPresenter;

public abstract class QueryPresenter
    extends ErrorHandlingPresenter<QueryView> {

    public abstract void loadQuery(String theUuid);
}
