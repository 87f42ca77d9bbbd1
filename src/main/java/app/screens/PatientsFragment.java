/*
 * Shows a searchable patient list and acts as the ListView for an injected ViewPresenter. Typed
 * search text and tapped rows go to the presenter, which calls back into the show and hide methods
 * to toggle the list, loading bar and empty views or to leave for another activity. The presenter
 * is attached in onStart and detached in onStop, so callbacks only arrive while the fragment is
 * started and its binding exists.
 */
package app.screens;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.databinding.SearchBarBinding4;
import app.labels.LabelModel;
import app.patient.list2.PatientListAdapter;
import app.payment.SnackbarFragment;
import app.ui3.ListDividerDecoration;
import app.ui3.SnackbarHelper;
import app.util.IntentLauncher;
import app.util.ScreenTracker;
import app.views.ListView;
import app.views.ViewPresenter;

import com.rennevo.initialization.InitializationActivity;
import com.rennevo.usersession.UserSessionActivity;

import java.util.List;

import uk.co.patient.rennevo.R;

public class PatientsFragment extends SnackbarFragment implements ListView {

    private SearchBarBinding4 binding;

    private PatientListAdapter adapter;

    ScreenTracker navigator;
    ViewPresenter presenter;

    /**
     * Divider style for the results list: view id 0 for every position and a light gray color.
     */
    private class PatientsDivider extends ListDividerDecoration {

        PatientsDivider(Context context, int orientation) {
            super(context, orientation);
        }

        @Override
        public int getDividerViewId(int position) {
            return 0;
        }

        @Override
        public int getDividerColorRes() {
            return R.color.light_gray;
        }

    }

    /**
     * Sets the binding field used by every other view method, so it must run before bindSearch and
     * before any presenter callback.
     */
    private void setUpList(View view) {
        binding = DataBindingUtil.bind(view);
        adapter = new PatientListAdapter(this::onPatientSelected);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        PatientsDivider itemDecoration = new PatientsDivider(getActivity(), layoutManager.getOrientation());
        // Leaves no divider under the final row.
        itemDecoration.setDrawLastDivider(false);
        binding.resultsList.setLayoutManager(layoutManager);
        binding.resultsList.addItemDecoration(itemDecoration);
        binding.resultsList.setAdapter(adapter);
    }

    private void onPatientSelected(LabelModel label) {
        presenter.onItemSelected(label);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_patients, container, false);
        setUpList(view);
        bindSearch();
        return view;
    }

    private void bindSearch() {
        binding.searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                presenter.onIdentifier(s.toString());
            }
        });
    }

    @Override
    public void showError() {
        // NEW_TASK with CLEAR_TASK finishes the current task's activities, so Back cannot return
        // to this screen.
        Intent intent = InitializationActivity.createIntentForScreen(getContext(),
                "RESTRICTED_USER_SCREEN");
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    @Override
    public void showMessage(String message) {
        // Any exception from launching, not just a missing handler, is reported as a retry
        // snackbar.
        try {
            IntentLauncher.launch(requireContext(), message);
        } catch (Exception e) {
            showErrorSnackbar(getString(R.string.error_action_try_again));
        }
    }

    @Override
    public void showLoading() {
        // Also clears the task, replacing this screen with the user session activity.
        Intent intent = UserSessionActivity.createIntent(getContext());
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    @Override
    public void showLoadingBar() {
        binding.loadingBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoadingBar() {
        binding.loadingBar.setVisibility(View.GONE);
    }

    /**
     * showRetry and showContent toggle the same emptyText view; showEmpty reveals a separate
     * emptyLayout.
     */
    @Override
    public void showRetry() {
        binding.emptyText.setVisibility(View.VISIBLE);
    }

    @Override
    public void showEmpty() {
        binding.emptyLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void showContent() {
        binding.emptyText.setVisibility(View.GONE);
    }

    public void showList() {
        binding.resultsList.setVisibility(View.VISIBLE);
    }

    /**
     * Hides the results list, not the loading bar, which hideLoadingBar controls.
     */
    @Override
    public void hideLoading() {
        binding.resultsList.setVisibility(View.GONE);
    }

    @Override
    public void onStart() {
        super.onStart();
        presenter.attachView(this);
        presenter.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        presenter.detachView();
    }

    public static PatientsFragment newInstance() {
        return new PatientsFragment();
    }

    @Override
    public void showErrorSnackbar(String message) {
        SnackbarHelper.showError(getView(), message).show();
    }

    @Override
    public void showPatients(List<LabelModel> patients) {
        // Unlike showItems, this makes the list visible even for an empty list and leaves
        // countText unchanged.
        showList();
        adapter.setPatients(patients);
    }

    @Override
    public void showItems(List<LabelModel> items) {
        // An empty list shows countText and hides the list without updating the adapter, so its
        // previous rows remain loaded while hidden.
        if(items.isEmpty()) {
            binding.countText.setVisibility(View.VISIBLE);
            binding.resultsList.setVisibility(View.GONE);
        } else {
            binding.countText.setVisibility(View.GONE);
            binding.resultsList.setVisibility(View.VISIBLE);
            adapter.setPatients(items);
        }

    }
}
