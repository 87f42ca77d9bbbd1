/*
 * View contract for order status data with loading, content and empty states, a details screen,
 * and dose text shown by index; the three default methods do nothing unless overridden.
 */
package presenters;

import app.schedule.dialog.DataView;
import messages.model.OrderEmptyStateText;
import messages.model.OrderStatusData;

public interface PrescriptionsView extends DataView<OrderStatusData> {

    void showNoPrescriptions();

    void showPrescriptionDetails();

    void showLoading();

    void hideLoading();

    void showContent();

    /**
     * Receives a position index together with the empty-state text to show; how the index is used
     * is up to the implementation.
     */
    void showDose(int index, OrderEmptyStateText emptyStateText);

    void showPrescription(OrderStatusData order);


    // The home prescriptions card (PrescriptionSection, driven by app.home.MedicationsPresenter).

    default void showOrderStatus(OrderStatusData order) {}

    default void clear() {}

    default void hideError() {}
}
