/*
 * Assigns the AppointmentDetailsPresenter and the ScreenTracker of a ChangePasswordFragment;
 * setNavigator writes the fragment's tracker field.
 */
package app.linkage;

import appointment.mvp.AppointmentDetailsPresenter;
import app.util.ScreenTracker;

public final class SettingsFieldSetter {
    public static void setPresenter(
            final ChangePasswordFragment target,
            final AppointmentDetailsPresenter presenter) {
        target.presenter = presenter;
    }

    public static void setNavigator(
            final ChangePasswordFragment target,
            final ScreenTracker navigator) {
        target.tracker = navigator;
    }
}
