/*
 * Error-handling presenter limited to views that extend BaseView, with no added members.
 */
package app.presenter5;

import app.presenter2.ErrorHandlingPresenter;
import app.schedule.dialog.BaseView;

public abstract class ViewPresenter<V extends BaseView> extends ErrorHandlingPresenter<V> {
}
