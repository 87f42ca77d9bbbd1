/*
 * View that shows one service search result.
 */
package app.booking.mvp;

import app.appointment.BookingService;
import app.schedule.dialog.BaseView;

public interface ServiceSearchView extends BaseView {
    void showServiceResult(BookingService bookingService);
}
