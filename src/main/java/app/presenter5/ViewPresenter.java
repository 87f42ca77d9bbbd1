package app.presenter5;

import app.presenter2.ErrorHandlingPresenter;

/**
 * Adds nothing to ErrorHandlingPresenter; it is the shared parent of the file-select and refresh
 * presenters.
 */
public abstract class ViewPresenter<V> extends ErrorHandlingPresenter<V> {
}
