package ui.adapters;

import app.appointment.BookingService;
import app.appointment.DeliveryMethod;

import java.util.List;

/**
 * View contract that shows medications either in sections (services, recent items and
 * DeliveryMethod items) or as one DeliveryMethod list.
 */
public interface MedicationListView {

    void showSections (
        List<BookingService> services,
        List<? extends Object> recentItems,
        List<? extends DeliveryMethod> items
    );

    void showMedicationList (List<? extends DeliveryMethod> items);

}
