/*
 * Error-capable view contract that adds a progress indicator and a conditional message dialog.
 */
package app.views;

import app.schedule.dialog.ErrorView;

public interface ScreenView extends ErrorView {

    void showProgress();

    void showDialog(String errorMessage, boolean shouldShowDialog);
}
