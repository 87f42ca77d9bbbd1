/*
 * Static setters that place an AppointmentListPresenter and a ScreenTracker into
 * MedicationsBaseFragment's package-visible fields.
 */
package app.medicalrecords;

import app.presenter5.AppointmentListPresenter;
import app.util.ScreenTracker;

public final class MedicationsBaseInjector {
    public static void injectPresenter(MedicationsBaseFragment target, AppointmentListPresenter presenter) {
        target.presenter = presenter;
    }

    public static void injectNavigator(MedicationsBaseFragment target, ScreenTracker navigator) {
        target.navigator = navigator;
    }
}
