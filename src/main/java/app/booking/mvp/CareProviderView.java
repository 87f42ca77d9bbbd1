/*
 * View contract for care providers: a list with one service marked, delivery-method providers, a
 * single provider by selection type, or an empty state.
 */
package app.booking.mvp;

import app.appointment.BookingService;
import app.appointment.DeliveryMethod;
import app.appointment.SelectionType;
import app.schedule.dialog.BaseView;

import java.util.List;

public interface CareProviderView extends BaseView {
    void showCareProviderList(List<BookingService> list, BookingService bookingService);

    void showCareProviders(List<? extends DeliveryMethod> list);

    void showCareProvider(SelectionType selectionType);

    void showNoCareProviders();
}
