/*
 * These are the screen operations for callback booking: list appointments with the phone field on
 * or off, show or clear a phone error, disable submit, show a message, and open the callback
 * screen.
 */
package contract;

import app.schedule.dialog.BaseView;
import com.rennevo.appointments.model.AppointmentSelection;

import java.util.List;

/**
 * View side of the callback booking step.
 */
public interface CallbackView extends BaseView {

    void showAppointments(List<AppointmentSelection> appointments, boolean enablePhoneNumber);

    void showPhoneError();

    void clearPhoneError();

    void disableSubmitButton();

    void showMessage(String message);

    void openCallbackScreen();
}
