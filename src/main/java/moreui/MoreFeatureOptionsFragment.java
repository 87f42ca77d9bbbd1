/*
 * Shows the More screen: a header, a list of menu features and a few fixed buttons, filled through
 * the PresenterView callbacks of the injected presenter, which is attached and refreshed in
 * onStart and detached in onStop. Taps and menu rows end in string ids passed to navigator.
 * getFlowName turns a MenuFeature into its id and logs analytics, and navigateToFeature decides
 * whether the move goes straight to navigator or through the activity's checkProxyReminder. On
 * view creation, a screen request left in the activity-wide SessionViewModel is turned into a
 * feature and opened.
 */
package moreui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.databinding.ListScreenBinding4;

import app.di2.SessionViewModel;

import app.menu.MenuConfig;
import app.menu.MenuFeature;

import app.moreoptions.MoreOptionsAdapter;

import app.payment.SnackbarFragment;

import app.presenter4.Presenter;
import app.presenter4.PresenterView;

import app.ui3.DebouncedClickListener;
import app.ui3.ListDividerDecoration;
import app.ui3.SnackbarHelper;

import app.util.ScreenTracker;
import app.util.SettingsStore;

import analytics2.AnalyticsTracker;

import app.articles.CollectionUtils;
import app.articles.StringUtils;

import com.rennevo.base.SessionActivity;

import java.util.HashMap;

import javax.inject.Inject;

import uk.co.patient.rennevo.R;

public class MoreFeatureOptionsFragment extends SnackbarFragment implements PresenterView {

    private ListScreenBinding4 binding;

    @Inject SettingsStore router17;
    @Inject Presenter presenter;
    @Inject ScreenTracker navigator;
    private MoreOptionsAdapter adapter;
    /**
     * Stays null when onCreateView finds no activity, in which case pending navigation is skipped.
     */
    private SessionViewModel viewModel = null;

    public static Fragment newInstance() {
        return new MoreFeatureOptionsFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_more_feature_options, container, false);
        binding = DataBindingUtil.bind(view);

        if (getActivity() != null) {
            // Scoped to the activity, so the same SessionViewModel instance is shared with other
            // screens of that activity.
            viewModel = ViewModelProviders.of(getActivity(), viewModelFactory).get(SessionViewModel.class);
        }

        setUpClickListeners();
        setUpRecyclerView();
        // Runs on each view creation; since the request is cleared afterwards, a rebuilt view does
        // not open the same feature again.
        handlePendingNavigation();
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // attach comes before refresh, and the detach in onStop pairs with it, so each start
        // begins with a fresh attach.
        presenter.attach(this);
        presenter.refresh();
    }

    @Override
    public void onStop() {
        super.onStop();
        presenter.detach();
    }

    private void navigateTo(String featureID) {
        navigator.navigate(featureID);
    }

    @Override
    public void onClose() {
        // The label is written in full to subtitleView and its first character to titleView, e.g.
        // "Abc" shows "A"; charAt(0) needs a non-empty label.
        binding.errorLayout.setVisibility(View.VISIBLE);

        String guestCapitalLabel = getString(R.string.more_label_guest);
        binding.subtitleView.setText(guestCapitalLabel);

        binding.titleView.setText(String.valueOf(guestCapitalLabel.charAt(0)));
    }

    private void setUpClickListeners() {
        binding.footerView.setOnClickListener(new DebouncedClickListener() {
            @Override public void onSingleClick(View v) {
                // The footer opens the proxy-users flow without logging an event.
                navigator.navigate("PROXY_USERS_FLOW");
            }
        });

        binding.actionView.setOnClickListener(new DebouncedClickListener() {
            @Override public void onSingleClick(View v) {
                AnalyticsTracker.trackEvent(AnalyticsTracker.EventCategory.VIEW_PROFILE, AnalyticsTracker.EventName.ACCOUNT_SETTINGS);
                // This is the button that onRetry hides.
                navigator.navigate("PROFILE_SCREEN");
            }
        });

        binding.emptyLayout.setOnClickListener(new DebouncedClickListener() {
            @Override public void onSingleClick(View v) {
                AnalyticsTracker.trackEvent(AnalyticsTracker.EventCategory.MORE, AnalyticsTracker.EventName.SETTING_PREFERENCE);
                navigator.navigateTo("PROFILE_SCREEN", "ABOUT_SCREEN");
            }
        });
    }

    private void setUpRecyclerView() {
        // Row taps go through navigateToFeature, the same path used for pending requests.
        adapter = new MoreOptionsAdapter(selectedItem -> navigateToFeature(selectedItem));
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.setNestedScrollingEnabled(false);
        binding.recyclerView.addItemDecoration(createDivider());
    }

    @Override
    public void showData(MenuConfig config) {
        binding.errorLayout.setVisibility(View.VISIBLE);

        // The config title fills subtitleView and its subtitle fills titleView, the pairing
        // onClose also uses.
        binding.subtitleView.setText(config.getTitle());
        binding.titleView.setText(config.getSubtitle());

        // An empty list hides contentLayout. A later non-empty list shows it again and updates
        // the adapter.
        if (CollectionUtils.isEmpty(config.getFeatures())) {
            binding.contentLayout.setVisibility(View.GONE);
        } else {
            binding.contentLayout.setVisibility(View.VISIBLE);
            adapter.setItems(config.getFeatures());
        }
    }

    @Override
    public void showPage(int size) {
        // size both picks the plural form and fills the number into it, e.g. size 1 selects the
        // one-item form showing "1".
        String message = getResources().getQuantityString(R.plurals.more_num_linked_users,
                size, size);
        binding.retryLayout.setVisibility(View.VISIBLE);
        binding.messageView.setText(message);
    }

    @Override public void onRetry() {
        binding.actionView.setVisibility(View.GONE);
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
    public void showErrorMessage(String message) {
        SnackbarHelper.showError(getView(), message)
                .show();
    }

    /**
     * getFlowName runs first and already logs its event, so a feature can be logged even if no
     * navigation follows. A null or empty id shows a "Not implemented" snackbar. Medical records
     * and messages wait for the activity's checkProxyReminder to run the callback, medication
     * reminders log an extra event and navigate, and every other id navigates at once. Example:
     * MESSAGES logs once, yields "MESSAGES_SCREEN" and goes through checkProxyReminder.
     */
    private void navigateToFeature(MenuFeature menuFeature) {
        String featureId = getFlowName(menuFeature);

        if (StringUtils.isNotEmpty(featureId)) {
            // Check route type
            if (featureId.equals("MEDICAL_RECORDS_FLOW") || featureId.equals("MESSAGES_SCREEN")) {
                if (featureId.equals("MEDICAL_RECORDS_FLOW")) {
                    // Second event for medical records; getFlowName has already logged
                    // MEDICAL_RECORD without the page-name parameter.
                    HashMap<AnalyticsTracker.EventParameter, String> paramsMap =
                            new HashMap<>();
                    paramsMap.put(AnalyticsTracker.EventParameter.PAGE_NAME,
                            AnalyticsTracker.ScreenName.MORE_PAGE.getValue());
                    AnalyticsTracker.trackEventWithParams(AnalyticsTracker.EventCategory.MORE,
                            AnalyticsTracker.EventName.MEDICAL_RECORD, paramsMap);
                }
                // The cast requires the host activity to be a SessionActivity; with no activity
                // attached, nothing navigates.
                SessionActivity activity = (SessionActivity) getActivity();
                if (activity != null) {
                    activity.checkProxyReminder(null, () -> {
                        navigateTo(featureId);
                    });
                }
            } else if(featureId.equals("MEDICATION_REMINDERS")) {
                // getFlowName logs nothing for this feature, so this is its only event.
                HashMap<AnalyticsTracker.EventParameter, String> paramsMap = new HashMap<>();
                paramsMap.put(AnalyticsTracker.EventParameter.PAGE_NAME, AnalyticsTracker.ScreenName.MORE_PAGE.getValue());
                AnalyticsTracker.trackEventWithParams(AnalyticsTracker.EventCategory.MEDICATION_REMINDERS,
                        AnalyticsTracker.EventName.MEDICATION_REMINDERS, paramsMap);
                navigator.navigate(featureId);
            } else {
                navigator.navigate(featureId);
            }
        } else {
            SnackbarHelper.showNeutral(getView(), "Not implemented").show();
        }
    }


    private void handlePendingNavigation() {
        // Opens a feature requested earlier in the session, then clears the request
        if (viewModel != null && viewModel.getUserLiveData().getValue() != null) {
            // The enum constant's name selects the feature; names not listed below fall through
            // and nothing opens, but the request is still cleared.
            String screen = viewModel.getUserLiveData().getValue().getScreen().name();
            if (StringUtils.isNotEmpty(screen)) {
                switch (screen) {
                    case "APPOINTMENTS":
                        navigateToFeature(MenuFeature.APPOINTMENTS);
                        break;
                    case "MEDS_REMINDER":
                        navigateToFeature(MenuFeature.MEDICATION_REMINDERS);
                        break;
                    case "ALLERGIES":
                    // Five record-related screens all open the medical records flow, e.g.
                    // "MEDICATIONS" gives MEDICAL_RECORDS, then "MEDICAL_RECORDS_FLOW" through
                    // checkProxyReminder.
                    case "MEDICAL_RECORD_SHARE":
                    case "MEDICAL_RECORD_EXPORT":
                    case "MEDICATIONS":
                    case "GP_SHARED_RECORDS":
                        navigateToFeature(MenuFeature.MEDICAL_RECORDS);
                        break;
                    case "HEALTH_ADVICE":
                        navigateToFeature(MenuFeature.TRIAGE);
                        break;
                    case "CLINICAL_STUDY":
                        navigateToFeature(MenuFeature.CLINICAL_RESEARCH_STUDIES);
                        break;
                }
            }
            // Clearing also notifies observers of the LiveData with null; setValue fits because
            // this runs on the main thread during onCreateView.
            viewModel.getUserLiveData().setValue(null);
        }
    }

    /**
     * Returns null for any feature not listed, which navigateToFeature reports with a snackbar.
     * GP_SHARED_RECORD_HISTORY, HEALTH_RECORDS and MEDICATION_REMINDERS log nothing here.
     */
    private String getFlowName(MenuFeature feature) {
        switch (feature) {
            case APPOINTMENTS:
                AnalyticsTracker.trackEvent(AnalyticsTracker.EventCategory.MORE,
                        AnalyticsTracker.EventName.APPOINTMENTS);
                return "APPOINTMENTS_SCREEN";
            case MESSAGES:
                AnalyticsTracker.trackEvent(AnalyticsTracker.EventCategory.MORE,
                        AnalyticsTracker.EventName.MESSAGES);
                return "MESSAGES_SCREEN";
            case TRIAGE:
                AnalyticsTracker.trackEvent(AnalyticsTracker.EventCategory.MORE,
                        AnalyticsTracker.EventName.HEALTH_ADVICE);
                return "TRIAGE";
            case MEDICAL_RECORDS:
                AnalyticsTracker.trackEvent(AnalyticsTracker.EventCategory.MORE,
                        AnalyticsTracker.EventName.MEDICAL_RECORD);
                return "MEDICAL_RECORDS_FLOW";
            case CLINICAL_RESEARCH_STUDIES:
                AnalyticsTracker.trackEvent(AnalyticsTracker.EventCategory.MORE,
                        AnalyticsTracker.EventName.CLINICAL_RESEARCH_STUDIES);
                return "CLINICAL_RESEARCH_STUDIES";
            case GP_SHARED_RECORD_HISTORY:
                return "GP_SHARED_RECORD_HISTORY_SCREEN";
            case HEALTH_RECORDS:
                return "HEALTH_RECORDS_FLOW";
            case MEDICATION_REMINDERS:
                return "MEDICATION_REMINDERS";
        }
        return null;
    }

    private ListDividerDecoration createDivider() {
        // Every row uses img_option_icon as its divider view id and light_gray as its color,
        // whatever its position.
        ListDividerDecoration divider = new ListDividerDecoration(getContext()) {
            @Override
            public int getDividerViewId(final int parentItemPosition) {
                return R.id.img_option_icon;
            }

            @Override
            public int getDividerColorRes() {
                return R.color.light_gray;
            }

        };
        divider.setDrawLastDivider(false);
        divider.setDrawFirstDivider(false);
        return divider;
    }
}
