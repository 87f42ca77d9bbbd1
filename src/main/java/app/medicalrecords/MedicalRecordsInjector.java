/*
 * Sets the three package-private dependencies of MedicalRecordsFragment: its profile presenter,
 * its ScreenTracker navigator and its RxBus analytics field.
 */
package app.medicalrecords;

import app.articles.RxBus;
import app.presenter5.ProfilePresenter;
import app.util.ScreenTracker;

public final class MedicalRecordsInjector {
    public static void injectPresenter(MedicalRecordsFragment instance, ProfilePresenter presenter) {
        instance.presenter = presenter;
    }

    public static void injectNavigator(MedicalRecordsFragment instance, ScreenTracker navigator) {
        instance.navigator = navigator;
    }

    public static void injectAnalytics(MedicalRecordsFragment instance, RxBus analytics) {
        instance.analytics = analytics;
    }
}
