/*
 * View that shows PaymentRecord data for a confirmation, then reports whether it was confirmed or
 * failed.
 */
package appointment.mvp;

import app.contact.PaymentRecord;
import app.schedule.dialog.DataView;

public interface AppointmentConfirmView extends DataView<PaymentRecord> {

    void showContactDetails(PaymentRecord contactDetails);

    void showConfirmed();

    void showFailed();
}
