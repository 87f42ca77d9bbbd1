/*
 * Static setters that assign the detail fragment's package-private fields from outside, so a
 * dependency graph can fill them after construction. They must run before onStart, which reads
 * presenter.
 */
package app.appointment.screens;

import java.text.SimpleDateFormat;

import app.presenters.AppointmentDetailPresenter;

/**
 * Field injection helpers for {@link AppointmentDetailFragment}.
 */
public final class AppointmentDetailFragmentInjector  {
    public static void setPresenter(AppointmentDetailFragment instance, AppointmentDetailPresenter presenter) {
        instance.presenter = presenter;
    }
    public static void setDayFormat(AppointmentDetailFragment instance, SimpleDateFormat dayFormat) {
        instance.dayFormat = dayFormat;
    }
    /**
     * Writes the field timeFormat2; the setter name drops the suffix.
     */
    public static void setTimeFormat(AppointmentDetailFragment instance, SimpleDateFormat timeFormat2) {
        instance.timeFormat2 = timeFormat2;
    }
}
