/*
 * Abstract presenter for a multi-step booking flow, typed by its view and BookingStep. Subclasses
 * load the flow and save it from the chosen service and flags, returning a boolean.
 */
package app.booking.mvp;

import app.appointment.BookingStep;
import navigation2.PresenterProvider;
import app.util.ScreenTracker;

public abstract class BookingFlowPresenter extends PresenterProvider<BookingFlowView, BookingStep> {
    public abstract void loadBookingFlow();

    public abstract boolean saveBookingFlow(ScreenTracker screenTracker, boolean isSelectFlu, String serviceId, boolean symptomCodesApplied);
}
