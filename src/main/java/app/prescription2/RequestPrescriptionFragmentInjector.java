/*
 * Two static setters write a presenter and a navigator into a RequestPrescriptionFragment's
 * fields; the fragment uses both without null checks, from onStart, list taps and the request
 * button onward.
 */
package app.prescription2;

import app.presenter.patient.AbstractAppointmentPresenter;
import app.util.ScreenTracker;

/**
 * Sets RequestPrescriptionFragment's package-private fields before onStart attaches the presenter.
 */
public final class RequestPrescriptionFragmentInjector {

    public static void injectPresenter(RequestPrescriptionFragment instance, AbstractAppointmentPresenter instancePresenter) {
        instance.presenter = instancePresenter;
    }

    public static void injectNavigator(RequestPrescriptionFragment instance, ScreenTracker instanceNavigator) {
        instance.navigator = instanceNavigator;
    }
}
