package app.sso;

import app.schedule.dialog.BaseView;
import app.schedule.dialog.ErrorView;

import net.openid.appauth.AuthState;

/**
 * The sign-out screen. The presenter reports each step under its own name; the defaults hand each
 * one to the screen's method for it.
 */
public interface SsoLogoutView extends ErrorView {

    void onError(String message);

    void onNotificationEvent(BaseView.ErrorModel error);

    /** Opens the provider's end-session page for the stored sign-in. */
    void handleAuthState(AuthState authState);

    /** Continues sign-out once it is known whether a stored sign-in could be read. */
    void setRetrieveAccessTokenFailed(boolean accessTokenFailed);

    /** Called with the signed-out user's IAM guid, which is unlinked from push messages. */
    void logSignOut(String action);

    void openLoginScreen();

    default void onSecureDataChecked(boolean isAuthenticated) {
        setRetrieveAccessTokenFailed(!isAuthenticated);
    }

    default void onAuthStateLoaded(AuthState authState) {
        handleAuthState(authState);
    }

    default void onIamGuidLoaded(String iamGuid) {
        logSignOut(iamGuid);
    }

    default void onSignOutFinished() {
        openLoginScreen();
    }

    @Override
    default void showError(String message) {
        onError(message);
    }
}
