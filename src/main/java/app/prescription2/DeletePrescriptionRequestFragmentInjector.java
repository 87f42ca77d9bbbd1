/*
 * Static setters for DeletePrescriptionRequestFragment's presenter and navigator; both must be set
 * before onStart attaches the presenter or a button navigates back.
 */
package app.prescription2;

import app.presenter.patient.AbstractSearchPresenter;
import app.util.ScreenTracker;

public final class DeletePrescriptionRequestFragmentInjector {

    public static void injectPresenter(DeletePrescriptionRequestFragment instance, AbstractSearchPresenter instancePresenter) {
        instance.presenter = instancePresenter;
    }

    public static void injectNavigator(DeletePrescriptionRequestFragment instance, ScreenTracker instanceRxRouter) {
        instance.navigator = instanceRxRouter;
    }
}
