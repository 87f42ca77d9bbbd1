/*
 * Filter screen in the appointment booking flow: a practice spinner plus two chip lists, one of
 * types and one of times, all backed by AppointmentResource items. onStart attaches the presenter
 * and asks it to load filters, and the presenter answers through showPractices, showTypeFilters
 * and showTimeFilters, and may hide either chip section. Each chip tap or spinner choice goes
 * straight to presenter.selectFilter, while the back button reads all three current selections and
 * hands them to saveSelections.
 */
package app.appointment.screens;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.beloo.widget.chipslayoutmanager.ChipsLayoutManager;
import com.rennevo.appointments.model.AppointmentResource;

import app.databinding.ListScreenBinding5;
import app.binding.appointments.FilterChipAdapter;
import app.binding.appointments.PracticeSpinnerAdapter;
import app.payment.SnackbarFragment;
import app.ui3.DebouncedClickListener;
import app.util.ScreenTracker;
import analytics2.AnalyticsTracker;
import ui.spacing.SpacingDecoration;
import app.presenters.AppointmentFilterPresenter;
import app.appointment.contract.AppointmentFilterView;

import uk.co.patient.rennevo.R;

import java.util.List;

public class AppointmentFilterFragment extends SnackbarFragment implements AppointmentFilterView, FilterChipAdapter.ChipSelectionListener {

    /**
     * Injected from outside; attached as the view in onStart and detached in onStop.
     */
    AppointmentFilterPresenter presenter;
    ScreenTracker analytics;

    private FilterChipAdapter typeAdapter;
    private PracticeSpinnerAdapter practiceAdapter;
    private FilterChipAdapter timeAdapter;
    /**
     * Set in onCreateView and cleared in onDestroyView, so every use of it assumes a live view.
     */
    private ListScreenBinding5 binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_appointment_filter, container, false);
        binding = DataBindingUtil.bind(view);
        // Order matters: setupChips and setupListeners both dereference the adapters created here,
        // so running them first would throw.
        initAdapters();
        setupChips();
        setupListeners();
        return view;
    }

    @Override
    public void onDestroyView() {
        // Released so the fragment, which can outlive its view, does not keep the destroyed view
        // hierarchy reachable.
        binding = null;
        super.onDestroyView();
    }

    private void setupListeners() {
        typeAdapter.setListener(this);
        timeAdapter.setListener(this);
        // Picking a practice records an analytics event and forwards the item at that position
        // straight to the presenter, without waiting for the back button.
        binding.filterSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                AnalyticsTracker.trackEvent(AnalyticsTracker.EventCategory.APPOINTMENT_BOOKING_FLOW, AnalyticsTracker.EventName.PRACTICE_NAME);
                presenter.selectFilter((AppointmentResource) practiceAdapter.getItem(position));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        // Back applies the current selections; close returns to the time step that opened it.
        binding.backButton.setOnClickListener(this::applyFilters);
        // Goes through DebouncedClickListener's onSingleClick rather than a plain listener; it
        // only reports navigation back to the select-time screen and saves nothing.
        binding.closeButton.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View v) {
                trackSelectTimeClick();
            }
        });
    }

    private void initAdapters() {
        typeAdapter = new FilterChipAdapter();
        timeAdapter = new FilterChipAdapter();
        practiceAdapter = new PracticeSpinnerAdapter(getContext());
    }

    private void setupChips() {
        // One decoration built from the top and right spacing dimensions, with the other two
        // offsets zero, is shared by both chip lists.
        SpacingDecoration spacing = new SpacingDecoration(
                getResources().getDimensionPixelOffset(R.dimen.book_appointment_filter_item_spacing_top),
                0,
                0,
                getResources().getDimensionPixelOffset(R.dimen.book_appointment_filter_item_spacing_right)
        );
        // Each RecyclerView needs its own layout manager because one instance cannot be attached
        // to two lists; both managers flow chips horizontally.
        ChipsLayoutManager primaryManager = ChipsLayoutManager.newBuilder(getContext())
                .setOrientation(ChipsLayoutManager.HORIZONTAL)
                .build();
        binding.primaryList.setAdapter(typeAdapter);
        binding.primaryList.setLayoutManager(primaryManager);
        binding.primaryList.addItemDecoration(spacing);

        ChipsLayoutManager secondaryManager = ChipsLayoutManager.newBuilder(getContext())
                .setOrientation(ChipsLayoutManager.HORIZONTAL)
                .build();
        binding.secondaryList.setAdapter(timeAdapter);
        binding.secondaryList.setLayoutManager(secondaryManager);
        binding.secondaryList.addItemDecoration(spacing);
        binding.filterSpinner.setAdapter(practiceAdapter);
        // The whole filter bar acts as a touch target that opens the spinner.
        binding.filterBar.setOnClickListener(this::openPracticeSpinner);
    }

    private void openPracticeSpinner(View v) {
        binding.filterSpinner.performClick();
    }

    @Override
    public void hideTypeFilter() {
        binding.subtitleText.setVisibility(View.GONE);
        // The subtitle is hidden together with the type chips, so no heading is left above an
        // empty section.
        binding.primaryList.setVisibility(View.GONE);
    }

    @Override
    public void hideTimeFilter() {
        binding.emptyText.setVisibility(View.GONE);
        binding.secondaryList.setVisibility(View.GONE);
    }

    @Override
    public void showPractices(List<AppointmentResource> items) {
        populateBranches(items);
    }

    private void applyFilters(View v) {
        // Reads whatever the spinner currently shows instead of a stored value, and pairs it with
        // each chip adapter's own selection.
        AppointmentResource selectedPractice =
                (AppointmentResource) binding.filterSpinner.getSelectedItem();
        AppointmentResource selectedType = typeAdapter.getSelectedItem();
        AppointmentResource selectedTime = timeAdapter.getSelectedItem();

        presenter.saveSelections(selectedPractice, selectedType, selectedTime);
    }

    public static Fragment newInstance() {
        return new AppointmentFilterFragment();
    }

    @Override
    public void showTimeFilters(List<AppointmentResource> items) {
        timeAdapter.setItems(items);
    }

    @Override
    public void showTypeFilters(List<AppointmentResource> items) {
        typeAdapter.setItems(items);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Attach comes before loadFilters so the presenter's show callbacks have a view to reach.
        presenter.attachView(this);
        presenter.loadFilters();
    }

    @Override
    public void onStop() {
        super.onStop();
        presenter.detachView();
    }

    @Override
    public void onFilterItemSelected(AppointmentResource appointmentResource) {
        // Both chip adapters call this, so type chips, time chips and the spinner all share one
        // presenter entry point.
        presenter.selectFilter(appointmentResource);
    }

    @Override
    public void onFilterApplied() {
        trackSelectTimeClick();
    }

    private void trackSelectTimeClick() {
        // Screen key passed to ScreenTracker.backTo. Both the close button and onFilterApplied end
        // up here.
        analytics.backTo("APPOINTMENT_BOOKING_SELECT_TIME");
    }

    private void populateBranches(List<AppointmentResource> branches) {
        // Defaults to position 0 when no branch is flagged. For example, flags false, true, true
        // give index 2.
        int index = 0;

        // The last branch flagged as selected becomes the spinner's initial choice
        for (int i = 0; i < branches.size(); i++) {
            if (branches.get(i).getVirtual()) {
                index = i;
            }
        }

        // Items are set before setSelection so that the chosen index exists in the adapter.
        practiceAdapter.setItems(branches);
        binding.filterSpinner.setSelection(index);
    }

    @Override
    public void showError(String message) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }
}
