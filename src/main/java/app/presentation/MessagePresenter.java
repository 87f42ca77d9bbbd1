/*
 * Presenter driving a ConfirmView that can show a message and dismiss it.
 */
package app.presentation;

import app.presenter2.ErrorHandlingPresenter;

public abstract class MessagePresenter extends ErrorHandlingPresenter<ConfirmView> {

  public abstract void showMessage(String message);

  public abstract void dismiss();
}
