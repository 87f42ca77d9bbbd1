/*
 * Presenter for a GroupedView with start, completion and per-page progress callbacks.
 */
package app.presentation;

import app.presenter2.ErrorHandlingPresenter;

public abstract class ProgressPresenter extends ErrorHandlingPresenter<GroupedView> {

  public abstract void onStart();

  public abstract void onComplete();

  public abstract void onProgress(int page);
}
