/*
 * Static setters that assign the presenter, event bus and date format to a ClinicianListFragment's
 * package-private fields. onCreateView and onStart read all three, so they must be set before the
 * view is created.
 */
package app.appointment.screens;

import app.articles.RxBus;
import app.appointment.presenter.ClinicianListPresenter;

import java.text.SimpleDateFormat;

public final class ClinicianListFields {
    public static void injectPresenter(ClinicianListFragment target, ClinicianListPresenter presenter) {
        target.presenter = presenter;
    }

    public static void injectSource(ClinicianListFragment target, RxBus source) {
        target.source = source;
    }

    public static void injectDateFormat(ClinicianListFragment target, SimpleDateFormat dateFormat) {
        target.dateFormat = dateFormat;
    }
}
