/*
 * Abstract error-handling presenter that receives the date the user picked.
 */
package app.booking.mvp;

import app.presenter2.ErrorHandlingPresenter;

import java.util.Date;

public abstract class DateSelectionPresenter extends ErrorHandlingPresenter<DateSelectionView> {
    public abstract void setSelectedDate(Date date);
}
