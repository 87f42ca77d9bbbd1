package app.presenter5;

import app.booking3.ContactDetails2;
import app.schedule.dialog.DataView;
import java.util.List;

/**
 * View for lists of contact details (the medications pages); setRefreshing takes a Boolean, so
 * callers may pass null.
 */
public interface PatientListView extends DataView<List<ContactDetails2>> {
    void setRefreshing(Boolean withReminders);

    void showNotification(boolean show);

    void showLoading();

    void showEmptyState();

    void showError();

    void showNoReminderPrompt();

    void navigateBack();

    void onRetry();

    void showContent();

    void clearList();

    void showMessage(String message);
}
