/*
 * Abstract presenter bound to MessageView; subclasses implement showMessage, which takes a message
 * and a changeSelection flag.
 */
package app.view;

import app.presenter2.MvpPresenter;

public abstract class MessagePresenter extends MvpPresenter<MessageView> {

    public abstract void showMessage(String message, boolean changeSelection);

}
