/*
 * Static setters that assign the cancel fragment's presenter and navigator fields; both must be
 * set before onStart attaches the presenter.
 */
package app.appointment.screens;

import app.util.ScreenTracker;

import app.appointment.presenter.AppointmentCancelPresenter;

public final class AppointmentCancelFragmentInjector {
    public static void setPresenter(AppointmentCancelFragment f, AppointmentCancelPresenter p) {
        f.presenter = p;
    }

    public static void setNavigator(AppointmentCancelFragment f, ScreenTracker n) {
        f.navigator = n;
    }
}
