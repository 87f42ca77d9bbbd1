/*
 * Shared medications list screen, where subclasses supply a title resource and an Urgency that
 * selects which medications the AppointmentListPresenter loads. onCreateView binds the layout,
 * sets the title and the default reminder link, builds the list and wires the request-medication
 * button. onStart attaches the presenter and loads, and onStop detaches it. The presenter answers
 * through PatientListView callbacks that switch the progress, content, empty and list views and
 * rewrite the reminder text. Each reminder link, article tap and button logs an analytics event
 * before it navigates or opens a web view.
 */
package app.medicalrecords;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.booking3.ContactDetails2;
import app.databinding.AppointmentListBinding;
import app.model.Urgency;
import app.navigation.args.WebViewArguments;
import app.payment.SnackbarFragment;
import app.presenter5.AppointmentListPresenter;
import app.presenter5.PatientListView;
import app.records.adapter.MedicationAdapter;
import app.ui3.DebouncedClickListener;
import app.ui3.SpacingItemDecoration;
import app.ui3.SpanUtils;
import app.util.ScreenTracker;
import analytics2.AnalyticsTracker;

import java.util.HashMap;
import java.util.List;

import uk.co.patient.rennevo.R;

public abstract class MedicationsBaseFragment extends SnackbarFragment implements PatientListView {

    /**
     * Set by MedicationsBaseInjector, and it must be set before onStart.
     */
    AppointmentListPresenter presenter;

    /**
     * Used by every navigation handler, so it must be injected before the user can tap anything.
     */
    ScreenTracker navigator;

    private MedicationAdapter adapter;

    private AppointmentListBinding binding;

    /**
     * Vertical spacing between items uses the medium padding dimension.
     */
    private SpacingItemDecoration createItemDecoration() {
        return new SpacingItemDecoration(getResources().getDimensionPixelOffset(R.dimen.padding_medium),
                0, SpacingItemDecoration.Orientation.VERTICAL);
    }

    private void setupRecycler() {
        // A tap on an item is passed to openArticle with that item.
        adapter = new MedicationAdapter(this::openArticle);
        binding.medicationsList.addItemDecoration(createItemDecoration());
        binding.medicationsList.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.medicationsList.setAdapter(adapter);
    }

    private void setupToolbar() {
        // Passes the resolved title string to the binding under variable id 159.
        binding.setVariable(159, getString(getTitleRes()));
        // Fills the reminder text straight away, so it has content before any presenter callback
        // arrives.
        showSetReminderLink();
    }

    private void openSelectMedication() {
        HashMap<AnalyticsTracker.EventParameter, String> params = new HashMap<>();
        // Tagged with the select-medication screen name, unlike openMedicationReminders, which
        // picks its screen name from the medication type.
        params.put(AnalyticsTracker.EventParameter.PAGE_NAME, AnalyticsTracker.ScreenName.SELECT_MEDICATION.getValue());
        AnalyticsTracker.trackEventWithParams(AnalyticsTracker.EventCategory.MEDICATION_REMINDERS, AnalyticsTracker.EventName.MEDICATION_REMINDERS, params);
        navigator.navigate("SELECT_MEDICATION_REMINDERS");
    }

    private void openMedicationReminders() {
        HashMap<AnalyticsTracker.EventParameter, String> params = new HashMap<>();
        // Only ACUTE maps to the acute-medication screen name; every other Urgency value is logged
        // as repeat medication.
        AnalyticsTracker.ScreenName screenName = (getMedicationType() == Urgency.ACUTE) ? AnalyticsTracker.ScreenName.ACUTE_MEDICATION : AnalyticsTracker.ScreenName.REPEAT_MEDICATION;
        params.put(AnalyticsTracker.EventParameter.PAGE_NAME, screenName.getValue());
        AnalyticsTracker.trackEventWithParams(AnalyticsTracker.EventCategory.MEDICATION_REMINDERS, AnalyticsTracker.EventName.MEDICATION_REMINDERS, params);
        navigator.navigate("MEDICATION_REMINDERS");
    }

    private void openArticle(ContactDetails2 item) {
        HashMap<AnalyticsTracker.EventParameter, String> params = new HashMap<>();
        // The article name comes from getEmail and the link from getWebsite, and the same two
        // values become the web view arguments.
        params.put(AnalyticsTracker.EventParameter.PATIENT_INFO_ARTICLE_NAME, item.getEmail());
        params.put(AnalyticsTracker.EventParameter.PATIENT_INFO_ARTICLE_LINK, item.getWebsite());
        AnalyticsTracker.trackEventWithParams(AnalyticsTracker.EventCategory.MEDICAL_RECORD, AnalyticsTracker.EventName.PATIENT_INFO_ARTICLE, params);
        getRouter().openWebView(getActivity(), new WebViewArguments(item.getWebsite(), item.getEmail()));
    }

    private void showSetReminderLink() {
        String text = getString(R.string.text_set_medication_reminder_description);
        String text2 = getString(R.string.text_set_medication_reminder_link);

        SpannableString spannable = new SpannableString(text);
        // text2 is the phrase inside text that gets the bold and click spans; the rest of text
        // stays plain.
        SpanUtils.applyBoldSpan(spannable, text, text2);
        int color = ContextCompat.getColor(getActivity(), R.color.link_color);
        // A tap on the link runs openReminderSettings, which opens the medication reminders
        // screen.
        SpanUtils.applyClickSpan(spannable, text, text2, color, this::openReminderSettings);

        // LinkMovementMethod is needed so that taps reach the click span.
        binding.reminderText.setMovementMethod(LinkMovementMethod.getInstance());
        binding.reminderText.setText(spannable);
    }

    private void showReminderPrompt(Boolean withReminders) {
        // The reminder text is made visible in both branches, including the default-link one.
        binding.reminderText.setVisibility(View.VISIBLE);

        // Checking for null first avoids unboxing a null Boolean; null and false both fall back to
        // the plain set-reminder link.
        if (withReminders != null && withReminders) {
            String text = requireContext().getString(R.string.view_or_edit_your_existing_reminders);
            String setReminder = requireContext().getString(R.string.set_up_a_new_medication_reminder);

            SpannableString span = new SpannableString(text);
            String view = requireContext().getString(R.string.view);
            String edit = requireContext().getString(R.string.edit);

            // Three phrases in text become links: set-up opens medication selection, while view
            // and edit both lead to the reminders screen.
            SpanUtils.applyBoldSpan(span, text, setReminder);
            int color = ContextCompat.getColor(requireContext(), R.color.link_color);
            SpanUtils.applyClickSpan(span, text, setReminder, color, this::openSelectMedicationAction);
            SpanUtils.applyBoldSpan(span, text, view);
            SpanUtils.applyClickSpan(span, text, view, color, this::openReminderList);
            SpanUtils.applyBoldSpan(span, text, edit);
            SpanUtils.applyClickSpan(span, text, edit, color, this::openReminderEdit);

            binding.reminderText.setMovementMethod(LinkMovementMethod.getInstance());
            binding.reminderText.setText(span);
        } else {
            showSetReminderLink();
        }
    }

    @Override
    public void showNotification(boolean show) {
        if (show) {
            // Builds the same banner as the problems screen: a bold data-notification prefix, a
            // blank line, then the no-data message.
            String prefix = getString(R.string.medical_records_data_notification);
            String text = prefix + "\n\n" + getString(R.string.medical_records_no_data_notification);
            SpannableString spannable = new SpannableString(text);
            SpanUtils.applyBoldSpan(spannable, text, prefix);
            binding.notificationLayout.notificationText.setText(spannable);
        }
        // The banner becomes visible even when show is false, and then keeps whatever text it
        // already had.
        binding.notificationLayout.getRoot().setVisibility(View.VISIBLE);
    }

    public abstract int getTitleRes();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_medications, container, false);
        binding = DataBindingUtil.bind(view);
        setupToolbar();
        setupRecycler();

        binding.requestMedicationButton.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View v) {
                // Logs the request-medication event and then opens the prescription request
                // screen.
                AnalyticsTracker.trackEvent(AnalyticsTracker.EventCategory.MEDICAL_RECORD, AnalyticsTracker.EventName.REQUEST_MEDICATION);
                navigator.navigate("REQUEST_PRESCRIPTION_SCREEN");
            }
        });

        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Attaches before loading, so callbacks triggered by the load have a view.
        presenter.attach(this);
        loadMedications();
    }

    @Override
    public void onStop() {
        super.onStop();
        presenter.detach();
    }

    /**
     * openReminderSettings, openReminderList and openReminderEdit all call
     * openMedicationReminders, so they log the same event and reach the same screen.
     */
    private void openReminderSettings() {
        openMedicationReminders();
    }

    private void openSelectMedicationAction() {
        openSelectMedication();
    }

    private void openReminderList() {
        openMedicationReminders();
    }

    private void openReminderEdit() {
        openMedicationReminders();
    }

    private void loadMedications() {
        // Asks for medications of the subclass's Urgency.
        presenter.showAppointments(getMedicationType());
    }

    @Override
    public void showLoading() {
        binding.medicationsList.setVisibility(View.GONE);
    }

    public abstract Urgency getMedicationType();

    @Override
    public void setRefreshing(Boolean data) {
        // The Boolean goes straight to showReminderPrompt, so null is treated like false.
        showReminderPrompt(data);
    }

    @Override
    public void showEmptyState() {
        binding.emptyView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showError() {
        binding.medicationsList.setVisibility(View.VISIBLE);
    }

    @Override
    public void showNoReminderPrompt() {
        // A null argument makes showReminderPrompt show the default set-reminder link.
        showReminderPrompt(null);
    }

    @Override
    public void navigateBack() {
        binding.contentView.setVisibility(View.GONE);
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
    public void onRetry() {
        binding.emptyView.setVisibility(View.GONE);
    }

    @Override
    public void showMessage(String message) {
        //NOT IMPLEMENTED
    }

    @Override
    public void showData(List<ContactDetails2> medications) {
        adapter.setItems(medications);
    }

    @Override
    public void showContent() {
        binding.contentView.setVisibility(View.VISIBLE);
    }

    @Override
    public void clearList() {
        // Asks the presenter to load again and leaves the adapter's current items unchanged.
        presenter.loadAppointments();
    }
}
