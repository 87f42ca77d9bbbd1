/*
 * Data view for payment records with its own loading indicator and contact details.
 */
package app.booking.mvp;

import app.contact.PaymentRecord;
import app.schedule.dialog.DataView;

public interface ProviderListView extends DataView<PaymentRecord> {
    void hideProviderLoading();

    void showProviderLoading();

    void showContactDetails(PaymentRecord contactDetails);
}
