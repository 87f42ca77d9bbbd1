/*
 * Static setters for the cancel fragment's package-private presenter and navigator fields. Both
 * must be set before the base class asks for the presenter or a navigation is posted.
 */
package app.appointment.screens;

import app.articles.RxBus;
import app.presenters.CancelReasonPresenter;

/**
 * Field injection helpers for {@link CancelAppointmentFragment}.
 */
public final class CancelAppointmentFragmentInjector  {
    public static void setPresenter(CancelAppointmentFragment instance, CancelReasonPresenter presenter) {
        instance.presenter = presenter;
    }
    public static void setNavigator(CancelAppointmentFragment instance, RxBus navigator) {
        instance.navigator = navigator;
    }
}
