/*
 * Shows one consultation's provider and its services in a list. The consultation id travels in the
 * fragment arguments set by newInstance. onCreateView builds the list, and onStart attaches the
 * injected SearchPresenter and asks it to search for that id. While attached, the presenter
 * reports back through showProgress, hideProgress and showData, and onStop detaches it, so results
 * only reach the view between onStart and onStop.
 */
package app.medicalrecords;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.databinding.ListProgressBinding;
import app.payment.SnackbarFragment;
import app.records.adapter.ConsultationDetailsAdapter;
import app.booking3.ClinicGroup;
import app.presenter5.SearchPresenter;
import app.presenter5.SearchView;
import app.ui.decoration.ThemedDividerDecoration;
import app.util.AccessibilityHelper;

import uk.co.patient.rennevo.R;

public class ConsultationDetailFragment extends SnackbarFragment implements SearchView {

    private ListProgressBinding binding;
    private ConsultationDetailsAdapter adapter;

    /**
     * Set from outside by ConsultationDetailPresenterInjector, and it must be in place before
     * onStart, because attach is called on it there without a null check.
     */
    SearchPresenter presenter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_consultation_detail, container, false);
        setupRecyclerView(root);
        return root;
    }

    private void setupRecyclerView(View root) {
        // The binding is kept in a field because showProgress, hideProgress and showData all reach
        // the views through it.
        binding = DataBindingUtil.bind(root);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        ThemedDividerDecoration dividerItemDecoration =
                new ThemedDividerDecoration(getContext(), DividerItemDecoration.VERTICAL);
        binding.recyclerView.addItemDecoration(dividerItemDecoration);
        adapter = new ConsultationDetailsAdapter();
        binding.recyclerView.setAdapter(adapter);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Attaching before the search gives the presenter a view to report progress and results
        // to.
        presenter.attach(this);
        // Moves accessibility focus to the empty-state text each time the screen starts.
        AccessibilityHelper.focusView(binding.emptyText);
        loadConsultation();
    }

    @Override
    public void onStop() {
        super.onStop();
        presenter.detach();
    }

    private String getConsultationId() {
        // Only newInstance sets the arguments; a fragment built any other way has none, and
        // getString would then be called on null.
        return getArguments().getString(CONSULTATION_ID);
    }

    private void loadConsultation() {
        presenter.search(getConsultationId());
    }

    @Override
    public void showProgress() {
        binding.progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        binding.progressBar.setVisibility(View.GONE);
    }

    @Override
    public void showError(final String message) {
    }

    @Override
    public void showData(ClinicGroup consultation) {
        // The provider becomes the layout's binding model, while the services fill the list
        // through the adapter.
        binding.setModel(consultation.getProvider());
        adapter.setItems(consultation.getServices());
    }

    /**
     * Bundle key shared by buildArguments and getConsultationId.
     */
    private static final String CONSULTATION_ID = "CONSULTATION_ID";

    public static ConsultationDetailFragment newInstance(String consultationId) {
        ConsultationDetailFragment fragment = new ConsultationDetailFragment();
        fragment.setArguments(buildArguments(consultationId));
        return fragment;
    }

    private static Bundle buildArguments(String consultationId) {
        Bundle args = new Bundle();
        args.putString(CONSULTATION_ID, consultationId);
        return args;
    }
}
