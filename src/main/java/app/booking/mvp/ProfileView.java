/*
 * View that displays a profile as a booking service.
 */
package app.booking.mvp;

import app.appointment.BookingService;
import app.schedule.dialog.BaseView;

public interface ProfileView extends BaseView {
    void showProfile(BookingService bookingService);
}
