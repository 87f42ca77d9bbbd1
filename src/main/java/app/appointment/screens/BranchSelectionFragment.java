/*
 * Practice-branch step of the booking flow, built on BranchSelectFragment, which drives the list
 * through the injected ItemListPresenter. The adapter created here routes a branch tap to a
 * tracked search, and the footer tap to the shared Availability object.
 */
package app.appointment.screens;

import androidx.fragment.app.Fragment;

import app.ui.selection.BranchAdapter;

import app.payment.BranchSelectFragment;
import app.binding.appointments.BranchListAdapter;
import app.booking2.ServiceLocator;
import app.model7.Availability;
import app.study.presenter.ItemListPresenter;
import app.util.ScreenTracker;
import analytics2.AnalyticsTracker;

/**
 * Lets the patient choose a practice branch when booking an appointment.
 */
public class BranchSelectionFragment extends BranchSelectFragment {

    ScreenTracker analytics;
    ItemListPresenter presenter;

    @Override
    protected String getMultiplePracticesMessage() {
        return null;
    }

    @Override
    public boolean isFooterVisible() {
        return true;
    }

    private void onBranchSelected(String branch) {
        AnalyticsTracker.trackEvent(AnalyticsTracker.EventCategory.APPOINTMENT_BOOKING_FLOW, AnalyticsTracker.EventName.CHOOSE_PRACTICE_BRANCH);
        // The chosen branch string becomes the presenter's search term, after the analytics event
        // is recorded.
        presenter.searchItems(branch);
    }

    /**
     * "No preference": the booking's time step shows every clinician's times, then the flow goes on.
     */
    private void onFooterClick(String none) {
        // Fetched through ServiceLocator, so the flag is set on the shared Availability instance
        // and not on this fragment.
        ServiceLocator.get(Availability.class).setSelectTimeEnabled(true);
        hideItems();
    }

    public static Fragment newInstance() {
        return new BranchSelectionFragment();
    }

    @Override
    protected ItemListPresenter getPresenter() {
        return presenter;
    }

    @Override
    protected BranchAdapter createAdapter() {
        // The adapter holds both callbacks, one for branch rows and one for the footer row.
        return new BranchListAdapter(this::onBranchSelected, this::onFooterClick);
    }
}
