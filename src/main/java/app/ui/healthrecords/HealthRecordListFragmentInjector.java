/*
 * Static setters that put the presenter and navigator into HealthRecordListFragment's
 * package-private fields, before getPresenter is first called.
 */
package app.ui.healthrecords;

import app.util.ScreenTracker;

import views.ScreenPresenter;

public final class HealthRecordListFragmentInjector {
    public static void injectPresenter(HealthRecordListFragment healthRecordListFragment,
                                       ScreenPresenter presenter) {
        healthRecordListFragment.presenter = presenter;
    }

    public static void injectNavigator(HealthRecordListFragment healthRecordListFragment,
                                       ScreenTracker navigator) {
        healthRecordListFragment.navigator = navigator;
    }
}
