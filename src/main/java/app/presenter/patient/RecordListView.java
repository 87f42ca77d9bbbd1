/*
 * Contract for a record-list screen: the presenter passes ListItem lists and counts, switches
 * loading and refresh, opens one record, warns of missing selections and moves on.
 */
package app.presenter.patient;

import app.schedule.dialog.DataView;
import messages.model.ListItem;
import messages.model.NotificationMessage;

import java.util.List;

public interface RecordListView extends DataView<List<ListItem>> {

    void showNoRecords();

    void showRecordCount(int size);

    void showLoading();

    void setRefreshing(boolean b);

    void hideLoading();

    void showRecord(NotificationMessage notificationMessage);

    void showRecords(List<ListItem> items);

    void showMissingSelectionsWarning();

    void navigateNext();
}
