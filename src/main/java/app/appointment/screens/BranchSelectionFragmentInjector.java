/*
 * Static setters for the branch fragment's package-private presenter and analytics fields. The
 * presenter must be set before the base class calls getPresenter.
 */
package app.appointment.screens;

import app.study.presenter.ItemListPresenter;
import app.util.ScreenTracker;

/**
 * Field injection helpers for {@link BranchSelectionFragment}.
 */
public final class BranchSelectionFragmentInjector  {
    public static void setPresenter(BranchSelectionFragment instance, ItemListPresenter presenter) {
        instance.presenter = presenter;
    }
    public static void setAnalytics(BranchSelectionFragment instance, ScreenTracker analytics) {
        instance.analytics = analytics;
    }
}
