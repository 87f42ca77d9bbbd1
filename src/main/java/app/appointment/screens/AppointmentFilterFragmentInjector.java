/*
 * Static setters that fill the filter fragment's package-private presenter and analytics fields.
 * Both must be set before onStart attaches the presenter and before the close button uses
 * analytics.
 */
package app.appointment.screens;

import app.presenters.AppointmentFilterPresenter;
import app.util.ScreenTracker;

/**
 * Field injection helpers for {@link AppointmentFilterFragment}.
 */
public final class AppointmentFilterFragmentInjector  {
    public static void setPresenter(AppointmentFilterFragment instance, AppointmentFilterPresenter presenter) {
        instance.presenter = presenter;
    }
    public static void setAnalytics(AppointmentFilterFragment instance, ScreenTracker analytics) {
        instance.analytics = analytics;
    }
}
