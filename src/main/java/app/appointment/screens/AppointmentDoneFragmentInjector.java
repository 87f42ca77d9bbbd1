/*
 * Static setters that assign the package-private injected fields of AppointmentDoneFragment: two
 * date formats, the navigator and the event bus. They must run before onCreateView, because
 * bindView formats dates immediately.
 */
package app.appointment.screens;

import java.text.SimpleDateFormat;

import app.articles.RxBus;
import app.util.ScreenTracker;

/**
 * Each method only writes the field; nothing is validated or copied.
 */
public final class AppointmentDoneFragmentInjector {

    public static void injectTimeFormat(final AppointmentDoneFragment target, final SimpleDateFormat timeFormat) {
        target.timeFormat = timeFormat;
    }

    public static void injectNavigator(final AppointmentDoneFragment target, final ScreenTracker navigator) {
        target.navigator = navigator;
    }

    public static void injectEventBus(final AppointmentDoneFragment target, final RxBus eventBus) {
        target.eventBus = eventBus;
    }

    public static void injectDateFormat(final AppointmentDoneFragment target, final SimpleDateFormat dateFormat) {
        target.dateFormat = dateFormat;
    }
}
