package app.presenter5;

import app.booking3.ContactDetails2;
import app.schedule.dialog.DataView;
import java.util.List;

/**
 * View for lists of contact details; setError takes a Boolean, so callers may pass null.
 */
public interface PatientListView extends DataView<List<ContactDetails2>> {
    void setError(Boolean error);

    void showPastAppointments();

    void showUpcomingAppointments();

    void refresh();

    void showUnavailable();

    void showRetry();

    void setEmpty(boolean empty);

    void hideContent();

    void showContent();

    void showOffline();
}
