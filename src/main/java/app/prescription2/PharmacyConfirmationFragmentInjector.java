/*
 * Static setters for PharmacyConfirmationFragment's presenter and navigator fields, which
 * getPresenter() and showDetails() read; they must run before the inherited screen uses them.
 */
package app.prescription2;

import app.presenter.patient.AbstractDetailsPresenter;
import app.util.ScreenTracker;

public final class PharmacyConfirmationFragmentInjector {

    public static void injectPresenter(PharmacyConfirmationFragment instance, AbstractDetailsPresenter instancePresenter) {
        instance.presenter = instancePresenter;
    }

    public static void injectNavigator(PharmacyConfirmationFragment instance, ScreenTracker instanceNavigator) {
        instance.navigator = instanceNavigator;
    }
}
