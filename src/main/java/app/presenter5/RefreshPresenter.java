/*
 * Abstract presenter for a StringInputView; subclasses implement refresh.
 */
package app.presenter5;

public abstract class RefreshPresenter extends ViewPresenter<StringInputView> {

    public abstract void refresh();
}
