/*
 * Shows the details of one test result, identified by the ID and title that newInstance stores in
 * its arguments. onCreateView binds the layout, sets the summary title and prepares a history list
 * with dividers. onStart attaches the NotePresenter and searches by the test ID, and onStop
 * detaches it. On success, showData builds a new chart, fills and styles it, reveals the result
 * content and lists the history items. The other callbacks switch the empty-notes view, the result
 * content and the progress view.
 */
package app.medicalrecords;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.SummaryListBinding;

import java.text.SimpleDateFormat;

import app.model.Chart;
import app.booking3.SearchCriteria;
import app.payment.SnackbarFragment;
import app.presenter5.NotePresenter;
import app.presenter5.NoteView;
import app.records.adapter.MedicalRecordsTestResultHistoryAdapter;
import app.ui.decoration.ThemedDividerDecoration;
import app.ui3.ChartStyler;

import uk.co.patient.rennevo.R;

public class TestResultDetailsFragment extends SnackbarFragment implements NoteView {

    /**
     * Set by TestResultDetailsInjector, and it must be set before onStart.
     */
    NotePresenter presenter;

    /**
     * Set by TestResultDetailsInjector.
     */
    SimpleDateFormat dateFormat;

    private MedicalRecordsTestResultHistoryAdapter adapter;

    private SummaryListBinding binding;

    private com.github.mikephil.charting.charts.BarLineChartBase createChart(Chart.ChartType type) {
        // A LINEAR type gives a line chart; any other type gives a candlestick chart.
        com.github.mikephil.charting.charts.BarLineChartBase chart = type == Chart.ChartType.LINEAR
                ? new com.github.mikephil.charting.charts.LineChart(getContext())
                : new com.github.mikephil.charting.charts.CandleStickChart(getContext());
        // Removes the previous chart first, so repeated showData calls leave only one chart in the
        // container.
        binding.chartContainer.removeAllViews();
        binding.chartContainer.addView(chart);
        return chart;
    }

    public static Fragment newInstance(String serviceId, String title) {
        Bundle args = new Bundle();
        // These keys are read back by getTestId and onCreateView, so the fragment must be created
        // through this factory.
        args.putString("ARG.ID", serviceId);
        args.putString("ARG.TITLE", title);
        Fragment fragment = new TestResultDetailsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void showData(SearchCriteria criteria) {
        // The chart type comes from getOrder and the chart data from getFilter, and ChartStyler
        // then receives the whole criteria.
        com.github.mikephil.charting.charts.BarLineChartBase chart = createChart(criteria.getOrder());
        chart.setData(criteria.getFilter());
        ChartStyler.bindChart(getContext(), chart, criteria);

        binding.resultContent.setVisibility(View.VISIBLE);
        adapter.setItems(criteria.getServices());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_test_result_details, container, false);
        binding = DataBindingUtil.bind(view);
        binding.historyList.setLayoutManager(new LinearLayoutManager(getContext()));
        // Turns off the list's own nested scrolling, so it does not scroll separately from its
        // container.
        binding.historyList.setNestedScrollingEnabled(false);
        binding.historyList.addItemDecoration(new ThemedDividerDecoration(getContext(), RecyclerView.VERTICAL));
        adapter = new MedicalRecordsTestResultHistoryAdapter();
        binding.historyList.setAdapter(adapter);
        // Assumes non-null arguments, which newInstance guarantees.
        binding.setSummary(getArguments().getString("ARG.TITLE"));
        // Applies the summary binding now instead of waiting for the next frame.
        binding.executePendingBindings();
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Attaches before the search, so the result has a view to return to.
        presenter.attach(this);
        loadTestResult();
    }

    @Override
    public void onStop() {
        super.onStop();
        presenter.detach();
    }

    private String getTestId() {
        return getArguments().getString("ARG.ID");
    }


    private void loadTestResult() {
        presenter.searchNote(getTestId());
    }


    @Override
    public void showNotes() {
        binding.emptyNotesView.setVisibility(View.GONE);
    }

    @Override
    public void showEmptyNotes() {
        binding.emptyNotesView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideNotes() {
        binding.resultContent.setVisibility(View.GONE);
    }

    @Override
    public void showProgress() {
        binding.progressView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        binding.progressView.setVisibility(View.GONE);
    }

    @Override
    public void showMessage(String message) {
        //Not implemented
    }
}
