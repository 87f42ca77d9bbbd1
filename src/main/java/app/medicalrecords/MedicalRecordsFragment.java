/*
 * Medical records home screen. It lists record sections through a SharedRecordAdapter and offers
 * share and export buttons. On each start it binds the profile presenter, disables the buttons,
 * and asks the presenter to save and then load the profile. showData fills the list, acts once on
 * an optional screen-name argument to jump straight to a section or flow, re-enables the buttons
 * and shows a data notice. Every navigation goes through the injected ScreenTracker and is
 * preceded by a medical-record analytics event.
 */
package app.medicalrecords;

import android.os.Bundle;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.List;

import analytics2.AnalyticsTracker;
import analytics2.AnalyticsTracker.EventCategory;
import analytics2.AnalyticsTracker.EventName;
import app.articles.RxBus;
import app.articles.StringUtils;
import app.booking3.ScheduledSlot;
import app.databinding.CategoryScreenBinding;
import app.payment.SnackbarFragment;
import app.presenter5.ProfilePresenter;
import app.presenter5.ProfileView;
import app.presenter7.ProfileData;
import app.records.adapter.SharedRecordAdapter;
import app.ui3.DebouncedClickListener;
import app.ui3.SnackbarHelper;
import app.ui3.SpacingItemDecoration;
import app.ui3.SpanUtils;
import app.util.ScreenTracker;

import uk.co.patient.rennevo.R;

public class MedicalRecordsFragment extends SnackbarFragment implements ProfileView {

    /**
     * Argument key for a screen name passed to newInstance; it is removed after first use.
     */
    private static String SCREEN_NAME_KEY = "KEY_SCREEN_NAME";

    private CategoryScreenBinding binding;
    private SharedRecordAdapter listAdapter;

    ScreenTracker navigator;

    /**
     * Injected by MedicalRecordsInjector; nothing in this fragment reads it.
     */
    RxBus analytics;
    ProfilePresenter presenter;

    /**
     * Buttons stay disabled from onStart until showData supplies sections.
     */
    private void disableButtons() {
        binding.secondaryButton.setEnabled(false);
        binding.primaryButton.setEnabled(false);
    }

    private void enableButtons() {
        binding.secondaryButton.setEnabled(true);
        binding.primaryButton.setEnabled(true);
    }

    private void setupRecycler() {
        // Tapping a list row routes through openSection, the same path the screen-name argument
        // uses.
        listAdapter = new SharedRecordAdapter(this::openSection);
        LinearLayoutManager layout = new LinearLayoutManager(getActivity());
        binding.categoryList.setLayoutManager(layout);
        binding.categoryList.addItemDecoration(createItemDecoration());
        binding.categoryList.setAdapter(listAdapter);

        // Share and export buttons are debounced, log their events, then open the matching
        // sections screen.
        binding.secondaryButton.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View v) {
                trackEvent(EventName.SHARE_RECORD_HOME_PAGE);
                navigator.openScreen("SHARE_MEDICAL_SECTIONS_SCREEN");
            }
        });
        binding.primaryButton.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View v) {
                trackEvent(EventName.EXPORT_RECORD_HOME_PAGE);
                navigator.openScreen("EXPORT_MEDICAL_SECTIONS_SCREEN");
            }
        });
    }

    private SpacingItemDecoration createItemDecoration() {
        return new SpacingItemDecoration(getResources().getDimensionPixelOffset(R.dimen.padding_medium), 0, SpacingItemDecoration.Orientation.VERTICAL);
    }

    /**
     * Acts on the screen-name argument only when it is non-empty and there is at least one
     * section. "MEDICAL_RECORD_EXPORT" or "MEDICAL_RECORD_SHARE", in any letter case, opens that
     * flow. Any other name is matched case-insensitively against each section's resource enum
     * name: for example, "allergies" matches an ALLERGIES section and opens it. Every matching
     * section is opened, not only the first.
     */
    private void handleSections(List<ScheduledSlot> sections) {
        if (StringUtils.isNotEmpty(getScreenName()) && !sections.isEmpty()) {
            if (getScreenName().equalsIgnoreCase("MEDICAL_RECORD_EXPORT")) {
                navigator.openScreen("EXPORT_MEDICAL_SECTIONS_SCREEN");
            } else if (getScreenName().equalsIgnoreCase("MEDICAL_RECORD_SHARE")) {
                navigator.openScreen("SHARE_MEDICAL_SECTIONS_SCREEN");
            } else {
                for (ScheduledSlot section : sections) {
                    if (section.getResource().name().equalsIgnoreCase(getScreenName())) {
                        openSection(section);
                    }
                }
            }
        }
        // The argument is cleared even when nothing matched, so later reloads on restart do not
        // navigate again.
        clearScreenArgument();
    }

    /**
     * Returns an empty string when there are no arguments or the key is absent, so callers never
     * see null from a missing key.
     */
    private String getScreenName() {
        if (getArguments() != null) {
            return getArguments().containsKey(SCREEN_NAME_KEY) ?
                    getArguments().getString(SCREEN_NAME_KEY) : "";
        } else {
            return "";
        }
    }

    /**
     * Pass a section enum name or one of the two flow names to open that target once data loads.
     */
    public static MedicalRecordsFragment newInstance(String screenName) {
        MedicalRecordsFragment fragment = new MedicalRecordsFragment();
        Bundle args = new Bundle();
        args.putString(SCREEN_NAME_KEY, screenName);
        fragment.setArguments(args);
        return fragment;
    }

    private void openSection(ScheduledSlot section) {
        // Example: a section with capacity 0 gives true, capacity 3 gives false. Only the
        // consultations and documents routes receive this flag.
        boolean isAcceptableUri = section.getCapacity() == 0;
        // Resource values without a case here do nothing.
        switch (section.getResource()) {
            case ALLERGIES:
                trackEvent(EventName.ALLERGIES);
                navigator.openScreen("ALLERGIES_SCREEN");
                break;
            case CONSULTATIONS:
                trackEvent(EventName.CONSULTATIONS);
                navigator.navigateTo("CONSULTATIONS_SCREEN", isAcceptableUri);
                break;
            case DOCUMENTS:
                trackEvent(EventName.DOCUMENTS);
                navigator.navigateTo("DOCUMENTS_SCREEN", isAcceptableUri);
                break;
            case IMMUNIZATIONS:
                trackEvent(EventName.IMMUNISATIONS);
                navigator.openScreen("IMMUNISATIONS_SCREEN");
                break;
            case MEDICATIONS:
                trackEvent(EventName.MEDICATIONS);
                navigator.openScreen("MEDICATIONS_SCREEN");
                break;
            case PROBLEMS:
                trackEvent(EventName.PROBLEMS);
                navigator.openScreen("MEDICAL_PROBLEMS_SCREEN");
                break;
            case TEST_RESULTS:
                trackEvent(EventName.TEST_RESULTS);
                navigator.openScreen("TEST_RESULTS");
                break;
            case GP_SHARED_RECORDS:
                trackEvent(EventName.GP_SHARED_RECORD_HISTORY);
                navigator.openScreen("GP_SHARED_RECORD_HISTORY_SCREEN");
                break;
        }
    }

    private void trackEvent(EventName eventName) {
        AnalyticsTracker.trackEvent(EventCategory.MEDICAL_RECORD, eventName);
    }

    /**
     * Assumes arguments exist; instances from newInstance always have them.
     */
    private void clearScreenArgument() {
        if (getArguments().containsKey(SCREEN_NAME_KEY)) {
            getArguments().remove(SCREEN_NAME_KEY);
        }
    }

    /**
     * hasData becomes true as soon as any section has a capacity above 0. For example, capacities
     * 0, 0, 2 give true, and all zeros give false.
     */
    private void showNoDataNotice(List<ScheduledSlot> sections) {
        boolean hasData = false;
        for (ScheduledSlot section : sections) {
            if (section.getCapacity() > 0) {
                hasData = true;
                break;
            }
        }

        // The combined message with a bold first paragraph is set only when data exists; otherwise
        // the notice keeps its current text.
        if (hasData) {
            String primaryText = getString(R.string.medical_records_data_notification);
            String detail = primaryText + "\n\n" + getString(R.string.medical_records_no_data_notification);
            SpannableString spanText = new SpannableString(detail);
            SpanUtils.applyBoldSpan(spanText, detail, primaryText);
            binding.picker.noticeText.setText(spanText);
        }
        // The notice container is shown whether or not any data was found.
        binding.picker.getRoot().setVisibility(View.VISIBLE);
    }

    @Override
    public void showProfile() {
        // Profile success reveals the share and export buttons; showProfileError hides them again.
        binding.secondaryButton.setVisibility(View.VISIBLE);
        binding.primaryButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void showData(ProfileData.ProfileDataItem item) {
        // The adapter gets the data before handleSections, which may navigate away.
        listAdapter.setData(item);
        handleSections(item.getSections());
        enableButtons();

        showNoDataNotice(item.getSections());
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
    public void showMessage(String message) {
        SnackbarHelper.showError(getView(), message).show();
    }

    @Override
    public void showProfileError() {
        binding.secondaryButton.setVisibility(View.GONE);
        binding.primaryButton.setVisibility(View.GONE);
        // On profile failure, the buttons are hidden and the title text is shown instead.
        binding.titleText.setVisibility(View.VISIBLE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_medical_records, container, false);
        binding = DataBindingUtil.bind(root);
        setupRecycler();
        return root;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Bind first so that the presenter's callbacks during save and load reach this view.
        presenter.bind(this);
        disableButtons();
        // The profile is saved before it is loaded, and both calls repeat on every start.
        presenter.saveProfile();
        presenter.loadProfile();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Unbinding on stop means callbacks arriving while the fragment is stopped are not
        // delivered here.
        presenter.unbind();
    }
}
