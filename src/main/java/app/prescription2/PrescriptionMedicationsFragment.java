/*
 * Shows the patient's medications as one mixed list of header, message and medication rows.
 * onStart attaches the presenter and calls refreshPrescriptions. The presenter then calls
 * showMedicationGroups, which builds the row list, or one of the other PrescriptionView callbacks,
 * which toggle the empty text, the list, the progress bar or the reminder flags, or open the
 * request screen. Reminder row taps log an analytics event with the page name and open a reminders
 * screen. onStop detaches the presenter.
 */
package app.prescription2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import analytics2.AnalyticsTracker;

import app.adapters.MedicationListAdapter;
import app.databinding.RecyclerListBinding2;
import app.payment.SnackbarFragment;
import app.presenter.patient.AbstractPrescriptionPresenter;
import app.presenter.patient.PrescriptionView;
import app.ui3.SnackbarHelper;
import app.util.ScreenTracker;
import messages.model.ListItem;
import messages.model.MedicationGroups;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import uk.co.patient.rennevo.R;

public class PrescriptionMedicationsFragment extends SnackbarFragment implements PrescriptionView {
    /**
     * Must be injected before onCreateView, because presenter::showPrescription is bound there and
     * a null presenter throws at that point.
     */
    AbstractPrescriptionPresenter presenter;
    ScreenTracker navigator;

    private RecyclerListBinding2 binding;
    private MedicationListAdapter adapter;

    /**
     * Logs the reminders event with the your-medication page name, then opens the reminders
     * screen.
     */
    private void showMedicationReminders() {
        HashMap<AnalyticsTracker.EventParameter, String> eventParametersMap = new HashMap<>();
        eventParametersMap.put(AnalyticsTracker.EventParameter.PAGE_NAME,
                AnalyticsTracker.ScreenName.YOUR_MEDICATION.getValue());
        AnalyticsTracker.trackEventWithParams(AnalyticsTracker.EventCategory.MEDICATION_REMINDERS, AnalyticsTracker.EventName.MEDICATION_REMINDERS, eventParametersMap);

        navigator.navigateTo("MEDICATION_REMINDERS");
    }

    private void showSelectMedicationReminders() {
        HashMap<AnalyticsTracker.EventParameter, String> eventParametersMap = new HashMap<>();
        eventParametersMap.put(AnalyticsTracker.EventParameter.PAGE_NAME,
                AnalyticsTracker.ScreenName.SELECT_MEDICATION.getValue());
        AnalyticsTracker.trackEventWithParams(AnalyticsTracker.EventCategory.MEDICATION_REMINDERS, AnalyticsTracker.EventName.MEDICATION_REMINDERS, eventParametersMap);

        navigator.navigateTo("SELECT_MEDICATION_REMINDERS");
    }

    public static Fragment newInstance(Boolean isFromWidget) {
        Fragment fragment = new PrescriptionMedicationsFragment();

        Bundle args = new Bundle();
        args.putBoolean("KEY_IS_FROM_WIDGET", isFromWidget);

        fragment.setArguments(args);

        return fragment;
    }

    /**
     * Despite its name, makes the empty text visible; showNoPrescriptions hides it again.
     */
    @Override
    public void showRetry() {
        binding.textEmpty.setVisibility(View.VISIBLE);
    }

    /**
     * Despite its name, opens the request prescription screen and passes on the widget flag.
     */
    @Override
    public void hideRetry() {
        navigator.navigateTo("REQUEST_PRESCRIPTION_SCREEN", isFromWidget());
    }

    @Override
    public void showLoading() {
        binding.progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        binding.progressBar.setVisibility(View.GONE);
    }

    @Override
    public void showError(String errorMessage) {
        SnackbarHelper.showError(getView(), errorMessage).show();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_prescriptions_medications, container, false);
        binding = DataBindingUtil.bind(rootView);

        // Item taps go to presenter.showPrescription and the two reminder callbacks go to this
        // fragment; the other arguments are passed as null, 0 or false.
        adapter = new MedicationListAdapter(presenter::showPrescription,
                null, null, 0, false, this::onReminderViewOrEdit, this::onReminderSetUp, null, false);

        binding.recyclerList.setAdapter(adapter);

        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();

        presenter.attach(this);
        presenter.refreshPrescriptions();
    }

    @Override
    public void onStop() {
        super.onStop();

        presenter.detach();
    }

    @Override
    public void showNoPrescriptions() {
        binding.textEmpty.setVisibility(View.GONE);
    }

    private Boolean isFromWidget() {
        return getArguments() != null && getArguments().getBoolean("KEY_IS_FROM_WIDGET", false);
    }

    private void onReminderViewOrEdit(Boolean ignore) {
        showMedicationReminders();
    }

    private void onReminderSetUp(Boolean ignore) {
        showSelectMedicationReminders();
    }

    /**
     * Row order: the reminder message (only when enabled), patient alerts, a repeat-dispensing
     * header with practice alerts, a no-active-medication row when both alert lists are empty,
     * then a view-only header with disabled alerts. Example: enabled, no patient alerts, two
     * practice alerts and one disabled alert give six rows: reminder, header, two practice rows,
     * view-only header, disabled row.
     */
    @Override
    public void showMedicationGroups(MedicationGroups groups) {
        List<ListItem> items = new ArrayList<>();

        if (groups.getEnabled()) {
            // When reminders are enabled, the presenter is also asked to load prescriptions before
            // the rows are shown.
            presenter.loadPrescriptions();

            // The static methods below serve as ListItem rows through method references, each
            // yielding only its item type.
            items.add(PrescriptionMedicationsFragment::reminderMessageType);
        }

        if (!groups.getPatientAlerts().isEmpty()) {
            items.addAll(groups.getPatientAlerts());
        }

        if (!groups.getPracticeAlerts().isEmpty()) {
            items.add(PrescriptionMedicationsFragment::repeatDispensingHeaderType);
            items.addAll(groups.getPracticeAlerts());
        }

        if (groups.getPatientAlerts().isEmpty() && groups.getPracticeAlerts().isEmpty()) {
            items.add(PrescriptionMedicationsFragment::noActiveMedicationType);
        }

        if (!groups.getDisabledAlerts().isEmpty()) {
            items.add(PrescriptionMedicationsFragment::viewOnlyHeaderType);
            items.addAll(groups.getDisabledAlerts());
        }

        binding.recyclerList.setVisibility(View.VISIBLE);
        adapter.updateItems(items);
    }

    private static ListItem.ItemType reminderMessageType() {
        return ListItem.ItemType.MEDS_REMINDER_MESSAGE;
    }

    private static ListItem.ItemType repeatDispensingHeaderType() {
        return ListItem.ItemType.VIEW_REPEAT_DISPENSING_HEADER;
    }

    private static ListItem.ItemType noActiveMedicationType() {
        return ListItem.ItemType.NO_ACTIVE_MEDICATION;
    }

    private static ListItem.ItemType viewOnlyHeaderType() {
        return ListItem.ItemType.VIEW_ONLY_HEADER;
    }

    /**
     * Does nothing on an empty list; otherwise it updates the flags and redraws only position 0,
     * where the reminder message sits when groups were enabled.
     */
    private void updateReminderFlags(Boolean showMeds, Boolean groupMeds) {
        if (adapter.getItemCount() > 0) {
            adapter.setReminderFlags(showMeds, groupMeds);
            adapter.notifyItemChanged(0);
        }
    }

    /**
     * Despite its name, passes showMeds as the first reminder flag and sets the second to true;
     * clearReminderFlags passes null and false.
     */
    @Override
    public void setLoading(Boolean showMeds) {
        updateReminderFlags(showMeds, true);
    }

    /**
     * Despite its name, hides the list; showMedicationGroups shows it again.
     */
    @Override
    public void showPrescriptions() {
        binding.recyclerList.setVisibility(View.GONE);
    }

    @Override
    public void clearReminderFlags() {
        updateReminderFlags(null, false);
    }
}
