/*
 * Static setters that place a ConfirmPresenter and a ScreenTracker into a WelteTorListFragment's
 * package-visible fields, so both are set before the fragment uses them.
 */
package app.medicalrecords;

import app.presenter5.ConfirmPresenter;
import app.util.ScreenTracker;

public final class ExportRecordsFieldInjector {
    public static void injectViewModel(WelteTorListFragment target, ConfirmPresenter viewModel) {
        target.presenter = viewModel;
    }

    public static void injectNavigator(WelteTorListFragment target, ScreenTracker navigator) {
        target.screenTracker = navigator;
    }
}
