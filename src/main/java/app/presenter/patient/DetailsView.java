package app.presenter.patient;

import app.schedule.dialog.DataView;
import messages.model.NotificationMessage;

/**
 * The data type is NotificationMessage, shared with RecordListView.showRecord.
 */
public interface DetailsView extends DataView<NotificationMessage> {

    void showDetails();

    /** The pharmacy the screen is about, once loaded (SessionPresenter). */
    default void showDetails(NotificationMessage details) {
        showData(details);
    }

    /** Nominating the pharmacy failed (ReminderPresenter). */
    default void onNominationFailed(String message) {
    }
}
