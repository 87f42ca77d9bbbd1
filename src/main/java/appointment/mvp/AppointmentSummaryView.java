/*
 * View contract for a booking summary. It shows summary items and appointment lists and steps
 * through submitting, submitted, cancelled and retry states, while loading and error calls come
 * from the inherited interfaces.
 */
package appointment.mvp;

import app.booking.messages.BookingMessage;
import app.contact.PaymentSummary;
import app.schedule.dialog.ErrorView;
import app.schedule.dialog.LoadingView;
import java.util.List;

public interface AppointmentSummaryView extends LoadingView, ErrorView {

    void showRetry();

    void showSummary();

    void hideSummary();

    void showSummaryItem( BookingMessage message );

    void showSubmitting();

    void showSubmitted();

    void showCancelled();

    void showAppointments( List<PaymentSummary> appointments );

    void showError(String message);
}
