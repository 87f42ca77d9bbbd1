/*
 * Error view that also lets a presenter disable, enable or flag the submit button.
 */
package app.booking.mvp;

import app.schedule.dialog.ErrorView;

public interface ButtonStateView extends ErrorView {
    void disableSubmit();

    void enableSubmit();

    void showSubmitError();
}
