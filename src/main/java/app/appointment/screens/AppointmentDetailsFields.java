/*
 * Static setters that assign the date format, time format and screen tracker to an
 * AppointmentDetailsFragment's package-private fields. They must run before onStart binds an
 * appointment, because time formatting and navigation read these fields.
 */
package app.appointment.screens;

import app.util.ScreenTracker;

import java.text.SimpleDateFormat;

public final class AppointmentDetailsFields {
    public static void injectTimeFormat(AppointmentDetailsFragment target, SimpleDateFormat timeFormat) {
        target.timeFormat = timeFormat;
    }

    public static void injectNavigator(AppointmentDetailsFragment target, ScreenTracker navigator) {
        target.navigator = navigator;
    }

    public static void injectDateFormat(AppointmentDetailsFragment target, SimpleDateFormat dateFormat) {
        target.dateFormat = dateFormat;
    }
}
