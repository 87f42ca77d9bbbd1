/*
 * Assigns the edit fragment's package-private presenter field from outside the fragment.
 */
package app.appointment.screens;

import app.appointment.presenter.DetailPresenterBase;

public final class AppointmentEditFragmentInjector {
    public static void setPresenter(AppointmentEditFragment f, DetailPresenterBase p) {
        f.presenter = p;
    }
}
