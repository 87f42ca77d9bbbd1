/*
 * Presenter for a MessagesView; subclasses must be able to refresh it on demand.
 */
package views;

import app.presenter2.ErrorHandlingPresenter;

public abstract class BasePresenter extends ErrorHandlingPresenter<MessagesView> {
  public abstract void refresh();
}
