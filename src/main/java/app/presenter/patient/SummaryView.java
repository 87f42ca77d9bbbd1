/*
 * Contract for a summary screen that is both a DataView of PrescriptionRequestDetailModel and a
 * LoadingView; showSummary receives two flags, an SMS destination number and the navigation
 * details.
 */
package app.presenter.patient;

import app.schedule.dialog.DataView;
import messages.model.PrescriptionRequestDetailModel;
import messages.model.PrescriptionRequestNavigationModel;

public interface SummaryView extends DataView<PrescriptionRequestDetailModel>, app.schedule.dialog.LoadingView {
    void showSummary(boolean isCouncil, boolean isRegular, String smsDestinationNumber, PrescriptionRequestNavigationModel details);

    void showEmptySummary();

    void loadSummary();

    void hideSummary();
}
