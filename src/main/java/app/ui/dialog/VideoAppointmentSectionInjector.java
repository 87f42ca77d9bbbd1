/*
 * Assigns the navigator, the event bus and three SimpleDateFormat instances to the package-private
 * fields of a VideoAppointmentSectionFragment. The event bus must be set before onStart subscribes
 * to it, and timeFormat before the first AppointmentHolder arrives.
 */
package app.ui.dialog;

import app.articles.RxBus;
import app.util.ScreenTracker;

import java.text.SimpleDateFormat;

public final class VideoAppointmentSectionInjector {
    public static void setNavigator(VideoAppointmentSectionFragment message, ScreenTracker screenTracker) {
        message.navigator = screenTracker;
    }

    public static void setEventBus(VideoAppointmentSectionFragment message, RxBus rxBus) {
        message.eventBus = rxBus;
    }

    public static void setTimeFormat(VideoAppointmentSectionFragment message, SimpleDateFormat simpleDateFormat) {
        message.timeFormat = simpleDateFormat;
    }

    public static void setFullDateFormat(VideoAppointmentSectionFragment message, SimpleDateFormat simpleDateFormat) {
        message.fullDateFormat = simpleDateFormat;
    }

    public static void setDateFormat(VideoAppointmentSectionFragment message, SimpleDateFormat simpleDateFormat) {
        message.dateFormat = simpleDateFormat;
    }
}
