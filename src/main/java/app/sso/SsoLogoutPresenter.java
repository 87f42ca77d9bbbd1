package app.sso;

import app.presenter2.MvpPresenter;
import app.signout.SignOutArgs;

/**
 * Sign-out in three steps: check for a stored sign-in (requestAuthorization), read it and end the
 * session at the provider (signOut), then clear what the app keeps for the user
 * (onAuthorizationComplete).
 */
public abstract class SsoLogoutPresenter extends MvpPresenter<SsoLogoutView> {

    public abstract void loadAuthState(SignOutArgs args);

    public abstract void checkSecureData();

    public abstract void logout();

    public void requestAuthorization() {
        checkSecureData();
    }

    public void signOut(SignOutArgs args) {
        loadAuthState(args);
    }

    public void onAuthorizationComplete() {
        logout();
    }
}
