/*
 * Error-capable view contract with setters for enabled, checked, selected, loading, refreshing,
 * dirty, active and highlighted states. It also has show calls for names, contact details, date
 * and time pickers, dialogs and several content sections. The interface holds no state of its own,
 * so whatever drives it must call these methods to keep the screen current.
 */
package presenters;

import app.appointment.CareCategoryModel;
import app.banners.CardCollection;
import app.imagerow.BooleanPair;
import app.schedule.dialog.ErrorView;
import lorberix.ReminderModel;

import java.util.List;

public interface ProfileView extends ErrorView {

    void showSummary(CardCollection cards);

    void setSaveEnabled(boolean enabled);

    void showTitle(String titleInput);

    void hideKeyboard();

    /**
     * Two independent flags, the first for date and the second for time.
     */
    void setFlags(boolean dateFlag, boolean timeFlag);

    void showSubtitle(String content);

    void showItems(List<ReminderModel> items);

    void setVisible(boolean visible);

    void setEnabled(boolean enabled);

    void showDatePicker();

    void showTimePicker();

    void clearErrors();

    void showSaved();

    void showDiscardPrompt();

    void navigateBack();

    void showAddress();

    void showPhone(String mobilePhone);

    void setChecked(boolean enabled);

    void setLoading(boolean loading);

    void setRefreshing(boolean loading);

    void showMenu();

    void showHelp();

    void showSettings();

    void showStatus(BooleanPair pair);

    void showDialog();

    void dismissDialog();

    void setHighlighted(boolean highlighted);

    void showEmail(String email);

    /**
     * Given and family names arrive separately; joining or formatting them is left to the
     * implementation.
     */
    void showName(String givenName, String familyName);

    void showPhoto();

    void showCalendar();

    void setDirty(boolean dirty);

    void showAlert();

    void showRecords();

    void setActive(boolean active);

    void showNotes();

    void showContacts();

    void showAllergies();

    void setSelected(boolean enabled);

    void showAppointment(CareCategoryModel appointment);

    void showProgress();

    void showGroups();

    /**
     * The third argument marks whether this contact is the primary one.
     */
    void showContact(String name, String mobilePhone, boolean primary);

}
