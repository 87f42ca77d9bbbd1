/*
 * Location search for pharmacies. It fixes the search hint and the no-results message, and leaves
 * the presenter and the handling of a chosen pharmacy to subclasses.
 */
package app.payment;

import messages.model.NotificationMessage;

import uk.co.patient.rennevo.R;

public abstract class PharmacyLocationSearchFragment extends LocationSearchFragment<NotificationMessage> {

    @Override
    protected int getNoResultsMessageId() {
        return R.string.text_prescription_request_pharmacy_search_no_locations;
    }

    @Override
    protected String getSearchHint() {
        return getString(R.string.text_prescription_request_search_hint);
    }
}
