/*
 * Static setters for the list fragment's package-private dependencies. Both date formats must be
 * set before onCreateView gives them to the list adapter. The navigator must be set before
 * onViewCreated subscribes to it, the presenter before onStart, and analytics before any
 * navigation.
 */
package app.appointment.screens;

import java.text.SimpleDateFormat;

import app.articles.RxBus;
import app.util.ScreenTracker;
import app.appointment.contract.AppointmentsPresenter;

/**
 * Field injection helpers for {@link AppointmentsFragment}.
 */
public final class AppointmentsFragmentInjector  {
    public static void setTimeFormat(AppointmentsFragment instance, SimpleDateFormat timeFormat) {
        instance.timeFormat = timeFormat;
    }
    public static void setPresenter(AppointmentsFragment instance, AppointmentsPresenter presenter) {
        instance.presenter = presenter;
    }
    public static void setAnalytics(AppointmentsFragment instance, ScreenTracker analytics) {
        instance.analytics = analytics;
    }
    public static void setDateFormat(AppointmentsFragment instance, SimpleDateFormat dateFormat) {
        instance.dateFormat = dateFormat;
    }
    public static void setNavigator(AppointmentsFragment instance, RxBus navigator) {
        instance.navigator = navigator;
    }
}
