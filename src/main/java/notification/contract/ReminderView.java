/*
 * View contract that shows a list of AppointmentViewModel items, plus a message and a loading
 * indicator that can be shown or hidden.
 */
package notification.contract;

import java.util.List;

import app.schedule.dialog.DataView;
import app.appointments.AppointmentViewModel;

public interface ReminderView extends DataView<List<AppointmentViewModel>> {
    void showMessage(String message);

    void showLoading();

    void hideLoading();
}
