/*
 * Shared screen for a list of medical problems, filtered by a status that each subclass supplies
 * along with a title resource. onCreateView inflates and binds the layout, sets the title and
 * builds the list. onStart attaches the TimelinePresenter and asks for the timeline of
 * getProblemType, and onStop detaches it. Between those calls the presenter drives the view
 * through the TimelineView callbacks. These switch between the list and the empty view, show the
 * notification banner and hand items to the adapter.
 */
package app.medicalrecords;

import android.os.Bundle;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.booking3.ClinicInfo;
import app.databinding.ListScreenBinding;
import app.model.RecordStatus;
import app.payment.SnackbarFragment;
import app.presenter5.TimelinePresenter;
import app.presenter5.TimelineView;
import app.records.adapter.ArticleListAdapter;
import app.ui3.SpacingItemDecoration;
import app.ui3.SpanUtils;
import app.util.ScreenTracker;

import java.util.List;

import uk.co.patient.rennevo.R;

public abstract class MedicalProblemsBaseFragment extends SnackbarFragment implements TimelineView {

    /**
     * Set by MedicalProblemsInjector, and it must be set before onStart.
     */
    TimelinePresenter presenter;

    ScreenTracker navigator;

    private ArticleListAdapter adapter;

    private ListScreenBinding binding;

    private void setupRecycler() {
        // The adapter takes the navigator here, so the navigator must be injected before
        // onCreateView and not only before onStart.
        adapter = new ArticleListAdapter(getString(R.string.medical_records_item_date), navigator, getRouter());
        SpacingItemDecoration decoration = new SpacingItemDecoration(getResources()
                .getDimensionPixelOffset(R.dimen.padding_medium),
                0, SpacingItemDecoration.Orientation.VERTICAL);
        binding.problemsList.addItemDecoration(decoration);
        binding.problemsList.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.problemsList.setAdapter(adapter);
    }

    @Override
    public void showEmptyTimeline() {
        // This and refreshTimeline set the list and the empty view to opposite visibilities, so
        // only one of them shows at a time.
        binding.emptyView.setVisibility(View.GONE);
        binding.problemsList.setVisibility(View.VISIBLE);
    }

    @Override
    public void setLoading(boolean show) {
        // The banner text is rebuilt only when show is true, but the banner is made visible in
        // both cases, keeping any earlier text.
        if (show) {
            String defaultPart = getString(R.string.medical_records_data_notification);
            String linkBasePart = getString(R.string.medical_records_no_data_notification);
            String rawMessage = defaultPart + "\n\n" + linkBasePart;

            SpannableString spannable = new SpannableString(rawMessage);
            // Only the data-notification prefix is bolded, and the no-data message after the blank
            // line stays plain.
            SpanUtils.applyBoldSpan(spannable, rawMessage, defaultPart);
            binding.notificationLayout.notificationText.setText(spannable);
        }

        binding.notificationLayout.getRoot().setVisibility(View.VISIBLE);
    }

    @Override
    public void refreshTimeline() {
        binding.emptyView.setVisibility(View.VISIBLE);
        binding.problemsList.setVisibility(View.GONE);
    }

    private void setupTitle() {
        // Passes the resolved title string to the binding under variable id 177.
        binding.setVariable(177, getString(getTitleRes()));
    }

    public abstract int getTitleRes();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_medical_problems, container, false);
        // binding must be assigned before setupTitle and setupRecycler, because both use it.
        binding = DataBindingUtil.bind(view);
        setupTitle();
        setupRecycler();
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The view is attached before the load is requested, so the presenter has a view to call
        // back.
        presenter.attach(this);
        loadProblems();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Pairs with the attach in onStart, so the presenter holds no view while the fragment is
        // stopped.
        presenter.detach();
    }

    private void loadProblems() {
        presenter.loadTimeline(getProblemType());
    }

    @Override
    public void showProgress() {
        //NOT IMPLEMENTED
    }

    @Override
    public void hideProgress() {
        //NOT IMPLEMENTED
    }

    @Override
    public void showMessage(String message) {
        //NOT IMPLEMENTED
    }

    public abstract RecordStatus getProblemType();

    @Override
    public void showData(List<ClinicInfo> problems) {
        adapter.setItems(problems);
    }
}
