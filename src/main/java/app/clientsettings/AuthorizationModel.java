package app.clientsettings;

import app.presenter2.MvpPresenter;

/**
 * Presenter of the client settings retry screen.
 */
public abstract class AuthorizationModel extends MvpPresenter<ClientSettingsView> {

    /**
     * Loads the client settings again and checks the given app version against them.
     */
    public abstract void retry(String version);
}
