/*
 * Static setters that fill the two package-private dependencies of ClientSettingsRetryFragment,
 * which it needs before onStart.
 */
package app.fragments;

import app.util.ScreenTracker;

import app.clientsettings.AuthorizationModel;

public final class ClientSettingsFragmentBinder {

    public static void setPresenter(ClientSettingsRetryFragment fragment, AuthorizationModel presenter) {
        fragment.presenter = presenter;
    }

    /**
     * The parameter named presenter is the ScreenTracker, and it is assigned to settingsStore.
     */
    public static void setSettingsStore(ClientSettingsRetryFragment fragment, ScreenTracker presenter) {
        fragment.settingsStore = presenter;
    }
}
