/*
 * Static setters that assign SelectTimeFragment's seven package-private fields: four date formats,
 * the presenter, the navigator and the event bus. They must run before onCreateView and onStart.
 * onStart attaches the presenter and subscribes to the bus, the filter click uses the navigator,
 * and showTimeSlotInfo uses the start and end time formats.
 */
package app.appointment.screens;

import java.text.SimpleDateFormat;

import app.articles.RxBus;
import app.util.ScreenTracker;
import app.appointment.SelectTimePresenter;

/**
 * Each method only writes the field; nothing is checked and the order of the calls does not
 * matter.
 */
public final class SelectTimeFragmentInjector {

    public static void injectDayFormat(final SelectTimeFragment target, final SimpleDateFormat dayFormat) {
        target.dayFormat = dayFormat;
    }

    public static void injectEndTimeFormat(final SelectTimeFragment target, final SimpleDateFormat endTimeFormat) {
        target.endTimeFormat = endTimeFormat;
    }

    public static void injectDateFormat(final SelectTimeFragment target, final SimpleDateFormat dateFormat) {
        target.dateFormat = dateFormat;
    }

    public static void injectPresenter(final SelectTimeFragment target, final SelectTimePresenter presenter) {
        target.presenter = presenter;
    }

    public static void injectNavigator(final SelectTimeFragment target, final ScreenTracker navigator) {
        target.navigator = navigator;
    }

    public static void injectEventBus(final SelectTimeFragment target, final RxBus eventBus) {
        target.eventBus = eventBus;
    }

    public static void injectStartTimeFormat(final SelectTimeFragment target, final SimpleDateFormat startTimeFormat) {
        target.startTimeFormat = startTimeFormat;
    }
}
