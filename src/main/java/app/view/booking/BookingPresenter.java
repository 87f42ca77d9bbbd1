/*
 * Abstract presenter contract for a BookingView; subclasses provide the four actions, with submit
 * taking the chosen LabelModel.
 */
package app.view.booking;

import app.presenter2.ErrorHandlingPresenter;
import app.labels.LabelModel;

public abstract class BookingPresenter extends ErrorHandlingPresenter<BookingView> {
    public abstract void refresh();
    public abstract void submit(LabelModel item);
    public abstract void confirm();
    public abstract void cancel();
}
