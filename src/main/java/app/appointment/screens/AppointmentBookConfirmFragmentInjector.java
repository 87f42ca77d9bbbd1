/*
 * Static setters that fill the booking confirmation fragment's package-private fields from outside
 * it. They must run before onStart, which uses the presenter; the click handlers and
 * showAppointment use the navigators and both date formats.
 */
package app.appointment.screens;

import java.text.SimpleDateFormat;

import app.articles.RxBus;
import app.util.ScreenTracker;

import app.appointment.presenter.NotificationSettings;

public final class AppointmentBookConfirmFragmentInjector {
    public static void setTimeFormat(AppointmentBookConfirmFragment f, SimpleDateFormat h) {
        f.timeFormat = h;
    }

    public static void setPresenter(AppointmentBookConfirmFragment f, NotificationSettings h) {
        f.presenter = h;
    }

    public static void setBookingNavigator(AppointmentBookConfirmFragment f, ScreenTracker h) {
        f.bookingNavigator = h;
    }

    public static void setNavigator(AppointmentBookConfirmFragment f, RxBus h) {
        f.navigator = h;
    }

    public static void setDateFormat(AppointmentBookConfirmFragment f, SimpleDateFormat h) {
        f.dateFormat = h;
    }
}
