/*
 * Abstract error-handling presenter that loads a profile and exposes its id.
 */
package app.booking.mvp;

import app.presenter2.ErrorHandlingPresenter;

public abstract class ProfilePresenter extends ErrorHandlingPresenter<ProfileView> {
    public abstract void onLoadProfile();

    public abstract String getProfileId();
}
