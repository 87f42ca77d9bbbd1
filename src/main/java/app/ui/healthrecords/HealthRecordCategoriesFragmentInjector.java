/*
 * Static setters for the package-private presenter and navigator fields of
 * HealthRecordCategoriesFragment; the presenter must be set before onStart, the navigator before
 * the first tap.
 */
package app.ui.healthrecords;

import app.util.ScreenTracker;

import views.BasePresenter;

public final class HealthRecordCategoriesFragmentInjector {
    public static void injectPresenter(HealthRecordCategoriesFragment healthRecordCategoriesFragment,
                                       BasePresenter presenter) {
        healthRecordCategoriesFragment.presenter = presenter;
    }

    public static void injectNavigator(HealthRecordCategoriesFragment healthRecordCategoriesFragment,
                                       ScreenTracker navigator) {
        healthRecordCategoriesFragment.navigator = navigator;
    }
}
