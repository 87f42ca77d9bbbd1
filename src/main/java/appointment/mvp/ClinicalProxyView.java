/*
 * View that shows PaymentRecord data, a proxy's update state and its contact details.
 */
package appointment.mvp;

import app.contact.PaymentRecord;
import app.schedule.dialog.DataView;

public interface ClinicalProxyView extends DataView<PaymentRecord> {

    void showClinicalProxy( PaymentRecord.UpdateState value );

    void showContactDetails(PaymentRecord details);
}
