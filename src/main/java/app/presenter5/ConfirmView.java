/*
 * View contract for a confirm screen that shows a ProfilePair and has clear, show, cancel and
 * error states.
 */
package app.presenter5;

import app.booking3.ProfilePair;
import app.schedule.dialog.DataView;

public interface ConfirmView extends DataView<ProfilePair> {
    void clearConfirm();

    void showConfirmation();

    void cancel();

    void showConfirmError();
}
