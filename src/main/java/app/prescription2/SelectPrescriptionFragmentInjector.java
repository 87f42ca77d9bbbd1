/*
 * Static setters for SelectPrescriptionFragment's presenter and navigator; the presenter is used
 * from onStart and by ticks and Continue, the navigator only by the find-pharmacy button and
 * navigateNext.
 */
package app.prescription2;

import app.presenter.patient.BaseMedicationPresenter;
import app.util.ScreenTracker;

/**
 * Sets SelectPrescriptionFragment's package-private fields before onStart attaches the presenter.
 */
public final class SelectPrescriptionFragmentInjector {

    public static void injectPresenter(SelectPrescriptionFragment instance, BaseMedicationPresenter instancePresenter) {
        instance.presenter = instancePresenter;
    }

    public static void injectNavigator(SelectPrescriptionFragment instance, ScreenTracker instanceNavigator) {
        instance.navigator = instanceNavigator;
    }
}
