package app.appointment.presenter;

import app.schedule.dialog.BaseView;

/**
 * The cancel-appointment screen: reason errors, and the end of a successful cancellation.
 */
public interface AppointmentCancelView extends BaseView {

    void showEmptyReasonError();

    void showDisallowedCharsError(String chars);

    void clearReasonError();

    void onCancelled();
}
