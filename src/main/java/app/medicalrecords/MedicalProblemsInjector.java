/*
 * Static setters that place a TimelinePresenter and a ScreenTracker into
 * MedicalProblemsBaseFragment's package-visible fields.
 */
package app.medicalrecords;

import app.presenter5.TimelinePresenter;
import app.util.ScreenTracker;

public final class MedicalProblemsInjector {
    public static void injectPresenter(MedicalProblemsBaseFragment target, TimelinePresenter presenter) {
        target.presenter = presenter;
    }

    public static void injectNavigator(MedicalProblemsBaseFragment target, ScreenTracker navigator) {
        target.navigator = navigator;
    }
}
