package app.payment;

import app.ui3.SnackbarHelper;
import app.util.CustomTabsLauncher;

/**
 * Base of the payment screens (PaymentFragment): a snackbar screen that shows payment errors in a
 * snackbar and opens links through the screen's custom tabs launcher.
 */
public abstract class AppModule extends SnackbarFragment {

    protected CustomTabsLauncher getCustomTabsLauncher() {
        return getRouter();
    }

    @Override
    public void showError(String message) {
        if (getView() != null) {
            SnackbarHelper.showError(getView(), message).show();
        }
    }
}
