/*
 * View over ExtendedRecord data that shows providers, an empty state, progress and an error.
 */
package appointment.mvp;

import app.contact.ExtendedRecord;
import app.schedule.dialog.DataView;

public interface ProviderListView extends DataView<ExtendedRecord> {

    void showEmpty();

    void showProgress();

    void showProviders();

    void hideProgress();

    void showError();
}
