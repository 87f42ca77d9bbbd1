/*
 * Sets TestResultsFragment's two package-private dependencies: its document presenter and the
 * ScreenTracker stored in testResultsNavigator.
 */
package app.medicalrecords;

import app.presenter5.DocumentPresenter;
import app.util.ScreenTracker;

public final class ListFragmentInjector {
    public static void injectPresenter(TestResultsFragment instance, DocumentPresenter presenter) {
        instance.presenter = presenter;
    }

    public static void injectInteractor(TestResultsFragment instance, ScreenTracker interactor) {
        instance.testResultsNavigator = interactor;
    }
}
