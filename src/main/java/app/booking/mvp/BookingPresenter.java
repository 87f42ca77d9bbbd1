/*
 * Abstract error-handling presenter for the booking screen. Subclasses confirm a booking from
 * search text and distance, load the booking and save it for a chosen service. Each instance holds
 * its own private FieldValidator.
 */
package app.booking.mvp;

import app.appointment.BookingService;
import app.fields.FieldValidator;
import app.presenter2.ErrorHandlingPresenter;

public abstract class BookingPresenter extends ErrorHandlingPresenter<BookingView> {
    private final FieldValidator validator = new FieldValidator();

    public abstract void confirmBooking(String searchText, Double distance, String distanceUnit);

    public abstract void loadBooking();

    public abstract void saveBooking(BookingService bookingService, String str);
}
