/*
 * Abstract presenter for a SearchView; subclasses run a query string.
 */
package app.presenter5;

import app.presenter2.ErrorHandlingPresenter;

public abstract class SearchPresenter extends ErrorHandlingPresenter<SearchView> {

    public abstract void search(String query);
}
