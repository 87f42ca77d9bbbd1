/*
 * Copies each given dependency straight into the matching package-private field of an
 * AppointmentSectionFragment. Each setter only stores the reference, so all of them must be called
 * before the fragment's onStart uses the presenter.
 */
package app.ui.dialog;

import app.articles.RxBus;
import app.util.ScreenTracker;
import presenters.AppointmentsPresenter;

import java.text.SimpleDateFormat;

public final class AppointmentSectionInjector {
    /**
     * There are no null checks; whatever value is passed replaces the field as it stands.
     */
    public static void setTimeFormat(AppointmentSectionFragment message, SimpleDateFormat simpleDateFormat) {
        message.timeFormat = simpleDateFormat;
    }

    public static void setPresenter(AppointmentSectionFragment message, AppointmentsPresenter appointmentsPresenter) {
        message.presenter = appointmentsPresenter;
    }

    public static void setNavigator(AppointmentSectionFragment message, ScreenTracker screenTracker) {
        message.navigator = screenTracker;
    }

    public static void setEventBus(AppointmentSectionFragment message, RxBus rxBus) {
        message.eventBus = rxBus;
    }

    public static void setDateFormat(AppointmentSectionFragment message, SimpleDateFormat simpleDateFormat) {
        message.dateFormat = simpleDateFormat;
    }

    public static void setLongDateFormat(AppointmentSectionFragment message, SimpleDateFormat simpleDateFormat) {
        message.longDateFormat = simpleDateFormat;
    }

    public static void setShortDateFormat(AppointmentSectionFragment message, SimpleDateFormat simpleDateFormat) {
        message.shortDateFormat = simpleDateFormat;
    }
}
