/*
 * Shows two lists of shared record entries and lets the user stop all sharing at once.
 * onCreateView binds the layout and makes two adapters: the primary one opens a record's detail
 * screen on tap, while the secondary one has no handler. onStart attaches the ConfirmPresenter and
 * asks for the data, and onStop detaches it. showData fills both lists and turns the stop-all menu
 * on only when the primary list has entries. The stop-all action logs an event and asks for
 * confirmation before calling confirm, and clearConfirm reloads the lists.
 */
package app.medicalrecords;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import analytics2.AnalyticsTracker;
import app.databinding.RecyclerListBinding8;
import app.articles.CollectionUtils;
import app.payment.SnackbarFragment;
import app.records.adapter.SharedRecordHistoryAdapter;
import app.booking3.ProfilePair;
import app.presenter5.ConfirmPresenter;
import app.presenter5.ConfirmView;
import app.util.DialogHelper;
import app.util.ScreenTracker;
import app.ui3.SnackbarHelper;

import uk.co.patient.rennevo.R;

public class WelteTorListFragment extends SnackbarFragment implements ConfirmView {

    /**
     * Adapter for the primary list, whose rows open the detail screen.
     */
    private SharedRecordHistoryAdapter primaryAdapter;
    /**
     * Display-only adapter, built without a click handler.
     */
    private SharedRecordHistoryAdapter secondaryAdapter;
    private RecyclerListBinding8 binding;

    /**
     * Package-private so it can be set from outside; it must be set before onStart, where attach
     * is called on it.
     */
    ConfirmPresenter presenter;

    /**
     * Package-private and used only to navigate to the detail screen.
     */
    ScreenTracker screenTracker;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View onCreateView = inflater.inflate(R.layout.fragment_shared_records_history, container,
                false);
        binding = DataBindingUtil.bind(onCreateView);
        setupAdapters();
        return onCreateView;
    }

    private void setupAdapters() {
        // Nested scrolling is turned off on both lists so that neither runs its own nested scroll.
        androidx.core.view.ViewCompat.setNestedScrollingEnabled(binding.primaryList, false);
        androidx.core.view.ViewCompat.setNestedScrollingEnabled(binding.secondaryList, false);
        primaryAdapter =
                new SharedRecordHistoryAdapter(-100, this::openSharedRecordDetail);
        binding.primaryList.setAdapter(primaryAdapter);
        secondaryAdapter = new SharedRecordHistoryAdapter();
        binding.secondaryList.setAdapter(secondaryAdapter);
    }

    private void openSharedRecordDetail(String recordId) {
        // The record id is passed as the navigation argument of the detail screen.
        screenTracker.navigateTo("SHARE_RECORD_HISTORY_DETAIL_SCREEN", recordId);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Runs only after showWelteTor has turned the options menu on.
        inflater.inflate(R.menu.stop_share_all_menu, menu);
        menu.findItem(R.id.action_stop_share)
                .getActionView()
                .setOnClickListener(this::onStopAllClicked);
    }

    private void onStopAllClicked(View view) {
        AnalyticsTracker.trackEvent(AnalyticsTracker.EventCategory.MEDICAL_RECORD,
                AnalyticsTracker.EventName.STOP_SHARING_ALL);
        showStopAllDialog();
    }

    private void showStopAllDialog() {
        DialogHelper.showConfirmWithMessage(
                getContext(), getString(R.string.text_shared_record_stop_all_dialog_title),
                getString(R.string.text_shared_record_stop_all_dialog_message),
                getString(R.string.text_shared_record_stop_button_ok),
                getString(R.string.text_shared_record_stop_button_cancel),
                this::stopAllSharing
                );
    }

    private void stopAllSharing() {
        // Reached only after the user accepts the confirmation dialog.
        presenter.confirm();
    }

    @Override
    public void onStart() {
        super.onStart();
        presenter.attach(this);
        // Attaching before the load lets the results reach this view.
        presenter.loadConfirmation();
    }

    @Override
    public void onStop() {
        super.onStop();
        presenter.detach();
    }

    public static WelteTorListFragment newInstance() {
        return new WelteTorListFragment();
    }

    @Override
    public void clearConfirm() {
        // Repeats the same load request that onStart makes.
        presenter.loadConfirmation();
    }

    @Override
    public void showProgress() {
        binding.loadingBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        binding.loadingBar.setVisibility(View.GONE);
    }

    @Override
    public void showConfirmation() {
        binding.emptyText.setVisibility(View.GONE);
    }

    @Override
    public void showError(String message) {
        SnackbarHelper.showNeutral(getView(), message).show();
    }

    @Override
    public void showData(ProfilePair profilePair) {
        // The lists' container is shown before they are filled.
        binding.emptyContainer.setVisibility(View.VISIBLE);
        primaryAdapter.setItems(profilePair.getPrimary());
        secondaryAdapter.setItems(profilePair.getSecondary());
        // For example, 2 primary entries turn the options menu on and the stop-all item appears,
        // while an empty primary list turns it off.
        setHasOptionsMenu(!CollectionUtils.isEmpty(profilePair.getPrimary()));
    }

    @Override
    public void cancel() {
        binding.emptyText.setVisibility(View.VISIBLE);
    }

    @Override
    public void showConfirmError() {
        binding.emptyContainer.setVisibility(View.GONE);
    }
}
