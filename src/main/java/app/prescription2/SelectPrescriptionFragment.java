/*
 * Fragment view for the presenter's select step. onCreateView looks up the views and wires ticks,
 * Continue and the pharmacy button; onStart attaches the presenter and starts both loads, and
 * onStop detaches it. The presenter answers through the RecordListView callbacks: the list, the
 * selected count, a missing-selection warning, and after Continue either the next screen or the
 * pharmacy notice. Several callbacks set Continue's enabled state: the loading and empty-selection
 * ones turn it off, and the count and pharmacy ones turn it on.
 */
package app.prescription2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.adapters.MedicationListAdapter;
import app.payment.SnackbarFragment;
import app.presenter.patient.BaseMedicationPresenter;
import app.presenter.patient.RecordListView;
import app.ui3.DebouncedClickListener;
import app.util.ScreenTracker;
import messages.model.ListItem;
import messages.model.NotificationMessage;

import uk.co.patient.rennevo.R;

/**
 * First step of a repeat prescription request (SELECT_PRESCRIPTIONS_SCREEN): the repeat
 * medications that can be ordered, with repeat-dispensing ones selected up front. Continue saves
 * the selection; with a nominated pharmacy the flow moves on to the confirmation, without one the
 * user is sent to find a pharmacy.
 */
public class SelectPrescriptionFragment extends SnackbarFragment implements RecordListView {
    BaseMedicationPresenter presenter;
    ScreenTracker navigator;

    /**
     * Looked up once in onCreateView; presenter callbacks may use them from onStart on, which the
     * fragment lifecycle runs only after the view exists.
     */
    private ProgressBar progressBar;
    private TextView warningText;
    private TextView notificationText;
    private Button findPharmacyButton;
    private TextView selectedCountText;
    private Button continueButton;
    private MedicationListAdapter adapter;

    public static Fragment newInstance() {
        return new SelectPrescriptionFragment();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_select_prescription, container, false);
        progressBar = rootView.findViewById(R.id.pb_select_prescriptions);
        warningText = rootView.findViewById(R.id.tv_select_prescriptions_warning);
        notificationText = rootView.findViewById(R.id.tv_select_prescriptions_notification);
        findPharmacyButton = rootView.findViewById(R.id.btn_find_pharmacy);
        selectedCountText = rootView.findViewById(R.id.tv_selected_count);
        continueButton = rootView.findViewById(R.id.btn_select_prescriptions_continue);
        RecyclerView list = rootView.findViewById(R.id.rv_select_prescriptions);

        // Selectable rows: a tick toggles the item and reports it to the presenter.
        adapter = new MedicationListAdapter(item -> presenter.onItemSelected(item),
                null, null, 0, true, null, null, false, false);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        list.setAdapter(adapter);

        continueButton.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View v) {
                // The presenter saves the selection and reports back through setRefreshing, whose
                // canSubmit decides between refreshState and the pharmacy notice.
                presenter.submitSelected();
            }
        });
        findPharmacyButton.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View v) {
                navigator.navigateTo("FIND_PHARMACY_SCREEN");
            }
        });
        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Attached before the two loads so their results have a view to reach; onStart runs again
        // on each return to the screen, so the state and the list reload each time.
        presenter.attach(this);
        presenter.loadInitialState();
        presenter.loadMedicationList();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Pairs with the attach in onStart; each start attaches afresh.
        presenter.detach();
    }

    @Override
    public void showRecords(List<ListItem> items) {
        adapter.updateItems(items);
    }

    @Override
    public void showNoRecords() {
        // Nothing is selected, so Continue is disabled and an empty selection cannot be submitted.
        selectedCountText.setText(R.string.text_select_prescriptions_none_selected);
        continueButton.setEnabled(false);
    }

    @Override
    public void showRecordCount(int size) {
        // getQuantityString picks the plural form for size and formats size into it; in English, 1
        // uses the singular form and 3 the plural with 3 filled in. Any count re-enables Continue.
        selectedCountText.setText(getResources().getQuantityString(
                R.plurals.text_select_prescriptions_selected_count, size, size));
        continueButton.setEnabled(true);
    }

    @Override
    public void showMissingSelectionsWarning() {
        warningText.setVisibility(View.VISIBLE);
    }

    /**
     * The selection is saved: true when the request can go ahead (a nominated pharmacy, or an
     * account that doesn't need one), then the pharmacy decides the next step.
     */
    @Override
    public void setRefreshing(boolean canSubmit) {
        // When false, nothing more is asked of the presenter, and the pharmacy notice is shown
        // with its default text.
        if (canSubmit) {
            presenter.refreshState();
        } else {
            showPharmacyNeeded(null);
        }
    }

    /**
     * No pharmacy is nominated: say so and offer the pharmacy search.
     */
    @Override
    public void showRecord(NotificationMessage notificationMessage) {
        showPharmacyNeeded(notificationMessage);
    }

    @Override
    public void navigateNext() {
        navigator.navigateTo("CONFIRMATION_SCREEN");
    }

    @Override
    public void showLoading() {
        progressBar.setVisibility(View.VISIBLE);
        // Continue stays off after hideLoading; only showRecordCount or showPharmacyNeeded turn it
        // back on.
        continueButton.setEnabled(false);
    }

    @Override
    public void hideLoading() {
        progressBar.setVisibility(View.GONE);
    }

    private void showPharmacyNeeded(NotificationMessage message) {
        // Hides the progress itself and re-enables the Continue that showLoading turned off. A
        // null message or a null body falls back to the built-in find-pharmacy text, as with
        // setRefreshing(false), which passes null.
        hideLoading();
        notificationText.setVisibility(View.VISIBLE);
        notificationText.setText(message != null && message.getBody() != null
                ? message.getBody() : getString(R.string.text_request_prescription_flow_find_pharmacy));
        findPharmacyButton.setVisibility(View.VISIBLE);
        continueButton.setEnabled(true);
    }
}
