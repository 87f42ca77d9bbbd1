package app.presenter.patient;

import app.schedule.dialog.DataView;
import messages.model.NotificationMessage;

/**
 * The data type is NotificationMessage, shared with RecordListView.showRecord.
 */
public interface DetailsView extends DataView<NotificationMessage> {

    void showDetails();
}
