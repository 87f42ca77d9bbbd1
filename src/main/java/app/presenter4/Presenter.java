/*
 * Base presenter for PresenterView that inherits its error handling; subclasses must implement
 * refresh.
 */
package app.presenter4;

import app.presenter2.ErrorHandlingPresenter;

public abstract class Presenter extends ErrorHandlingPresenter<PresenterView> {

    public abstract void refresh();
}
