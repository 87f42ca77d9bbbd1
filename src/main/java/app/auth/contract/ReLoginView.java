package app.auth.contract;

import app.schedule.dialog.BaseView;
import app.schedule.dialog.ErrorView;

/**
 * The screen shown after a service error: it explains the error and lets the user sign in again.
 */
public interface ReLoginView extends ErrorView {

    void navigateToAuthorization();

    void showAlert(String alertMsg);

    void showError(BaseView.ErrorModel errorModel);

    @Override
    default void showError(String message) {
        showAlert(message);
    }
}
