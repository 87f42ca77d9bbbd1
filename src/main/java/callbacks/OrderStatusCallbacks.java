package callbacks;

import android.content.Context;

import app.schedule.dialog.BaseView;
import messages.model.OrderStatusData;

/**
 * What the order-status widget's presenter reports back to the widget: an error or prompt state
 * (a WidgetErrorType value), the latest order's status, a message, or a request failure.
 */
public interface OrderStatusCallbacks {

    void showWidgetState(String widgetType, Context context);

    /**
     * An error state is drawn like any other widget state.
     */
    default void showError(String widgetType, Context context) {
        showWidgetState(widgetType, context);
    }

    void showOrderStatus(OrderStatusData data, Context context);

    void onWidgetMessage(String message);

    void onViewEvent(BaseView.ErrorModel error);
}
