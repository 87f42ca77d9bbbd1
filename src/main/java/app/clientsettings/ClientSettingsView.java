package app.clientsettings;

import app.schedule.dialog.ErrorView;

/**
 * The retry screen shown when the client settings (the minimum supported version) could not be
 * loaded at start.
 */
public interface ClientSettingsView extends ErrorView {

    /**
     * Restarts at the start screen without checking the version again.
     */
    void restartAfterUpdate();

    void showProgress();

    void hideProgress();

    void onMessage(String message);

    /**
     * Restarts at the start screen, which checks the version again.
     */
    void restartApp();
}
