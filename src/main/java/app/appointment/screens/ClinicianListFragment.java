/*
 * Lists clinician appointment groups for the date held in the fragment arguments. onCreateView
 * builds a RecyclerView adapter from the injected bus and date format. onStart attaches the
 * presenter, loads the list and subscribes to the bus: continue events reload the list, and when
 * filters are enabled, select-time events reload both the selected filter and the list. The
 * presenter pushes results back through the ClinicianListView callbacks, and onStop detaches it
 * and drops the subscriptions.
 */
package app.appointment.screens;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.appointment.events.ShowSelectTimeEvent;
import app.appointment.events.ContinueEvent;
import app.appointment.presenter.ClinicianListPresenter;
import app.appointment.presenter.ClinicianListView;
import app.articles.RxBus;
import app.binding.appointments.ClinicianAdapter;
import app.payment.SnackbarFragment;

import com.rennevo.appointments.model.AppointmentFilter;
import com.rennevo.appointments.model.AppointmentGroup;

import uk.co.patient.rennevo.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class ClinicianListFragment extends SnackbarFragment implements ClinicianListView {

    /**
     * Argument keys written by newInstance and read by getDate, onCreateView and isFiltersEnabled.
     */
    private static final String ARG_DATE = "uk.co.patient.rennevoARG.DATE";
    private static final String ARG_SHOW_DATE = "uk.co.patient.rennevoARG.SHOW_DATE";
    private static final String ARG_FILTERS_ENABLED = "uk.co.patient.rennevoARG.FILTERS_ENABLED";

    ClinicianListPresenter presenter;
    RxBus source;
    SimpleDateFormat dateFormat;
    private ClinicianAdapter adapter;
    private RecyclerView recyclerView;
    private TextView emptyView;
    private ProgressBar progressBar;
    /**
     * Holds both bus subscriptions. It is cleared in onStop, so onStart can add fresh ones to the
     * same container.
     */
    private io.reactivex.rxjava3.disposables.CompositeDisposable disposables = new io.reactivex.rxjava3.disposables.CompositeDisposable();

    public static ClinicianListFragment newInstance(Date date, boolean showDate, boolean showFilters) {
        Bundle args = new Bundle();
        args.putSerializable(ARG_DATE, date);
        args.putBoolean(ARG_SHOW_DATE, showDate);
        args.putBoolean(ARG_FILTERS_ENABLED, showFilters);
        ClinicianListFragment fragment = new ClinicianListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_clinician_list, container, false);
        emptyView = ( TextView) rootView.findViewById(R.id.tv_no_available_appointments);
        progressBar = ( ProgressBar) rootView.findViewById(R.id.pb_clinician);
        // Uses the injected bus and date format, so both must be set before the view is created;
        // the show-date flag comes from the arguments.
        adapter = new ClinicianAdapter(getContext(), source, dateFormat, getArguments().getBoolean(ARG_SHOW_DATE));
        recyclerView = ( RecyclerView) rootView.findViewById(R.id.rv_clinicians);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        presenter.attachView(this);
        // Each start loads the list for the argument date and subscribes to continue events; these
        // subscriptions live until onStop.
        loadClinicians();
        subscribeFilterEvents();

        // Only listen for refresh if filters used.
        if ( isFiltersEnabled()) {
            // With filters on, the selected filter is loaded as well.
            presenter.loadSelected();
            subscribeRefreshEvents();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        presenter.detachView();
        // Clear disposes the subscriptions but keeps the container usable for the next onStart.
        disposables.clear();
    }

    @Override
    public void showProgress() {
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void showError(String error) {
    }

    @Override
    public void showClinicians(List<AppointmentGroup> clinicians) {
        adapter.setClinicians(clinicians);
    }

    @Override
    public void showClinician(AppointmentFilter item) {
        // Applies a single filter item to the adapter's current list.
        adapter.applyFilter(item);
    }

    @Override
    public void showEmpty() {
        emptyView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideEmpty() {
        emptyView.setVisibility(View.GONE);
    }

    private void loadClinicians() {
        presenter.load(getDate());
    }

    private void subscribeRefreshEvents() {
        // Select-time events reload the selected filter and the list. An error ends this
        // subscription, since RxJava delivers nothing after onError.
        disposables.add(source.toObservable()
                .filter(ClinicianListFragment::isRefreshEvent).subscribe(this::onRefreshEvent, this::onRefreshError));
    }

    private void subscribeFilterEvents() {
        // Continue events reload the list for the same argument date.
        disposables.add(source.toObservable()
                .filter(ClinicianListFragment::isFilterEvent).subscribe(this::onFilterEvent, this::onFilterError));
    }

    private static boolean isRefreshEvent(Object event) {
        return event instanceof ShowSelectTimeEvent;
    }

    private void onRefreshEvent(Object event) {
        presenter.loadSelected();
        loadClinicians();
    }

    private void onRefreshError(Throwable error) {
        showError(error.getMessage());
    }

    private static boolean isFilterEvent(Object event) {
        return event instanceof ContinueEvent;
    }

    private void onFilterEvent(Object event) {
        loadClinicians();
    }

    private void onFilterError(Throwable error) {
        showError(error.getMessage());
    }

    public Date getDate() {
        // The date passed to newInstance; loadClinicians sends it to the presenter.
        return ( Date) getArguments().getSerializable(ARG_DATE);
    }

    public boolean isFiltersEnabled() {
        return getArguments().getBoolean(ARG_FILTERS_ENABLED);
    }
}
