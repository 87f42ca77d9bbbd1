/*
 * Abstract presenter for a screen that drives a BankAccountView. It accepts an account number or a
 * selected session, handles results and errors keyed by request code, and shows the account form.
 */
package app.presentation;

import app.form.model.TriageSession;
import app.presenter2.ErrorHandlingPresenter;

public abstract class BankAccountPresenter extends ErrorHandlingPresenter<BankAccountView> {

  public abstract void enterAccountNumber(String accountNumber);

  public abstract void selectAccount(TriageSession triageSession);

  public abstract void handleError(int requestCode, String errorMessage, int fallbackMessage);

  public abstract void handleResult(int requestCode, String data, int fallbackError);

  public abstract void showAccountForm();
}
