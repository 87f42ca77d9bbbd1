package app.auth.contract;

import app.schedule.dialog.ErrorView;

/**
 * The sign-in chooser: starts the browser sign-in or the biometric prompt and shows the options
 * and the greeting the presenter loads.
 */
public interface SsoLoginView extends ErrorView {

    void launchBrowserSignIn();

    void onSignInRequested();

    void showBiometricPrompt();

    void showLoginOptions(boolean canUseFingerPrint);

    void onUserNameLoaded(String userName);

    void saveIamGuid(String iamGuid);

    void showFirstName(String firstName);

    void updateAppLinking(boolean isLink);

    void showAlert(String message);

    @Override
    default void showError(String message) {
        showAlert(message);
    }
}
