/*
 * Presenter for a SelectionView that reacts to a selection result identified by a request code.
 */
package app.presentation;

import app.presenter2.ErrorHandlingPresenter;

public abstract class ItemSelectionPresenter extends ErrorHandlingPresenter<SelectionView> {

  public abstract void handleSelection(int requestCode, String data);
}
