/*
 * Static setters for ConfirmPrescriptionRequestFragment's presenter and navigator; they must run
 * before onStart attaches the presenter and before the edit link can navigate.
 */
package app.prescription2;

import app.presenter.patient.AbstractRegistrationPresenter;
import app.util.ScreenTracker;

public final class ConfirmPrescriptionRequestFragmentInjector {

    public static void injectPresenter(ConfirmPrescriptionRequestFragment instance, AbstractRegistrationPresenter instancePresenter) {
        instance.presenter = instancePresenter;
    }

    public static void injectNavigator(ConfirmPrescriptionRequestFragment instance, ScreenTracker instanceRxRouter) {
        instance.navigator = instanceRxRouter;
    }
}
