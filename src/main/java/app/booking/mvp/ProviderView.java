/*
 * View contract for a provider screen: login state, loading, list and search visibility,
 * appointment dates, category, location, title, and empty or failure states.
 */
package app.booking.mvp;

import app.appointment.BookingService;
import app.appointment.ProviderAddress;
import app.schedule.dialog.BaseView;

import com.rennevo.appointments.model.AppointmentDateList;

public interface ProviderView extends BaseView {
    boolean isLoggedIn();

    void hideDetails();

    void hideList();

    void hideSearch();

    void setLoading(boolean loading);

    void showAppointment(AppointmentDateList appointmentDateList);

    void showCategory(ProviderAddress providerAddress);

    void showEmptyView();

    void showFailure();

    void showList();

    void showLocation(BookingService bookingService);

    void showSearch();

    void showTitle();
}
