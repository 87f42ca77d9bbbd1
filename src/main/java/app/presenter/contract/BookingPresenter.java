/*
 * Abstract presenter contract for a BookingView, adding booking start, booking cancel and
 * slot-selection events to the error-handling presenter base.
 */
package app.presenter.contract;

import app.presenter2.ErrorHandlingPresenter;

import payment.PaymentMethodItem;

public abstract class BookingPresenter
    extends ErrorHandlingPresenter<BookingView> {

    public abstract void onBookingStarted();

    public abstract void onBookingCancelled();

    public abstract void onSlotSelected(PaymentMethodItem payment, boolean isSavedCard);
}
