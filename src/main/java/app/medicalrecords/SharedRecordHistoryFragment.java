/*
 * Shows one shared record with a header listing its questions and a menu action to stop sharing
 * it, on top of BaseWelteTorFragment. onCreateView lets the base class build the screen, then
 * inserts a header view with its own list at the top of the content layout. When the base class
 * reports a record through onRecordShown, the header shows the profile and its questions, or is
 * hidden when there are none. Stopping sharing logs an event and asks for confirmation before the
 * FilterPresenter gets the record id, and the clearFilter callback then goes back.
 */
package app.medicalrecords;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import analytics2.AnalyticsTracker;
import app.databinding.RecyclerListBinding6;
import app.records.adapter.SharedRecordViewAdapter;
import app.booking3.ClinicProfile;
import app.presenter5.FilterPresenter;
import app.presenter5.FilterView;
import app.presenter5.LookupPresenter;
import app.util.DialogHelper;

import uk.co.patient.rennevo.R;

public class SharedRecordHistoryFragment extends BaseWelteTorFragment<ClinicProfile>
        implements FilterView {

    private SharedRecordViewAdapter adapter;

    /**
     * Injected by SharedHistoryPresenterInjector and returned by getPresenter.
     */
    FilterPresenter presenter;

    @Override
    public LookupPresenter getPresenter() {
        return presenter;
    }

    @Override
    public int getTitleRes() {
        return R.string.text_shared_record_history_title;
    }

    private RecyclerListBinding6 listBinding;

    private void setupHeaderView() {
        View topView = createHeaderView();
        // The header gets its own binding, kept apart from the base class binding.
        listBinding = DataBindingUtil.bind(topView);
        adapter = new SharedRecordViewAdapter();
        listBinding.mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        listBinding.mRecyclerView.setAdapter(adapter);
        // Index 0 puts the header above anything the base class already placed in contentLayout.
        binding.contentLayout.addView(topView, 0);
    }

    @Override
    public void clearFilter() {
        // The FilterView callback clearFilter closes this screen by going back.
        navigator.goBack();
    }

    private void onStopSharingClicked(View view) {
        AnalyticsTracker.trackEvent(AnalyticsTracker.EventCategory.MEDICAL_RECORD,
                AnalyticsTracker.EventName.STOP_SHARING);
        showStopSharingDialog();
    }

    private View createHeaderView() {
        return LayoutInflater.from(getActivity()).inflate(R.layout.view_shared_record_history_top,
                binding.contentLayout, false);
    }

    private void showStopSharingDialog() {
        DialogHelper.showConfirmWithMessage(
                getContext(), getString(R.string.text_shared_record_stop_dialog_title),
                getString(R.string.text_shared_record_stop_dialog_message),
                getString(R.string.text_shared_record_stop_button_ok),
                getString(R.string.text_shared_record_stop_button_cancel),
                this::stopSharing
                );
    }

    private void stopSharing() {
        // The record id comes from the arguments that createArgs builds in newInstance.
        presenter.applyQuery(getRecordId());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Turns on the options menu so that onCreateOptionsMenu runs.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_stop_sharing, menu);
        // The click goes on the item's action view, so the menu layout must give the item one.
        menu.findItem(R.id.action_stop_sharing)
                .getActionView()
                .setOnClickListener(this::onStopSharingClicked);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The base view must exist first, because setupHeaderView adds into binding.contentLayout.
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        setupHeaderView();
        return rootView;
    }

    @Override
    protected void onRecordShown(ClinicProfile clinicProfile) {
        super.onRecordShown(clinicProfile);
        // For example, a profile with 3 questions binds the header and lists all 3, while one with
        // 0 hides the whole header. listBinding is set in onCreateView, so this relies on the view
        // having been created.
        if (clinicProfile.getQuestions().size() > 0) {
            listBinding.setViewModel(clinicProfile);
            adapter.setItems(clinicProfile.getQuestions());
        } else {
            listBinding.getRoot().setVisibility(View.GONE);
        }
    }

    public static SharedRecordHistoryFragment newInstance(String recordId) {
        SharedRecordHistoryFragment fragment = new SharedRecordHistoryFragment();
        // The record id goes into the arguments through the base class's createArgs.
        Bundle args = createArgs(recordId);
        fragment.setArguments(args);
        return fragment;
    }
}
