/*
 * Static setters for PrescriptionMedicationsFragment's presenter and navigator; the presenter must
 * be set before onCreateView binds its showPrescription method.
 */
package app.prescription2;

import app.presenter.patient.AbstractPrescriptionPresenter;
import app.util.ScreenTracker;

public final class PrescriptionMedicationsFragmentInjector {

    public static void injectPresenter(PrescriptionMedicationsFragment instance, AbstractPrescriptionPresenter instancePresenter) {
        instance.presenter = instancePresenter;
    }

    public static void injectNavigator(PrescriptionMedicationsFragment instance, ScreenTracker instanceRxRouter) {
        instance.navigator = instanceRxRouter;
    }
}
