/*
 * Presenter contract for a ReminderView, adding a single abstract refresh to the inherited error
 * handling.
 */
package notification.contract;

import app.presenter2.ErrorHandlingPresenter;

public abstract class ReminderPresenter extends ErrorHandlingPresenter<ReminderView> {

    public abstract void refresh();
}
