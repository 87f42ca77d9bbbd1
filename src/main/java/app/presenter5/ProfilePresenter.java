/*
 * Abstract presenter for a ProfileView; subclasses load the profile and save it.
 */
package app.presenter5;

import app.presenter2.ErrorHandlingPresenter;

public abstract class ProfilePresenter extends ErrorHandlingPresenter<ProfileView> {

    public abstract void loadProfile();

    public abstract void saveProfile();
}
