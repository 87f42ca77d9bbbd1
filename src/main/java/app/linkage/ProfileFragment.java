/*
 * Profile options list: each StatusResult row maps to an analytics page view and a screen opened
 * through the inherited screenTracker. A deep-link flow string is stored in the arguments by
 * newInstance. On start, a non-empty flow makes the presenter's onRetry run. setLoading then reads
 * and removes the flow and, when loading is true, opens the first screen whose keyword the flow
 * contains. Taps on the container call presenter.onSubmit, and setSubmitEnabled opens the sign-out
 * dialog.
 */
package app.linkage;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.articles.StringUtils;

import app.payment.BaseOptionsListFragment;

import app.contact.StatusResult;

import app.study.presenter.NestedPresenter;

import app.ui3.DebouncedClickListener;

import analytics2.AnalyticsTracker;
import analytics2.AnalyticsTracker.EventCategory;
import analytics2.AnalyticsTracker.EventName;
import analytics2.AnalyticsTracker.EventParameter;
import analytics2.AnalyticsTracker.ScreenName;

import appointment.mvp.PhoneNumberPresenter;

import appointment.mvp.PhoneNumberView;

import java.util.HashMap;

import uk.co.patient.rennevo.R;

public class ProfileFragment extends BaseOptionsListFragment<StatusResult> implements
        PhoneNumberView {

    PhoneNumberPresenter presenter;

    /**
     * The flow is kept in the arguments bundle so it can be read and then removed later by
     * setLoading.
     */
    public static Fragment newInstance(final String deeplinkFlow) {
        final Fragment fragment = new ProfileFragment();
        Bundle args = new Bundle();
        args.putString("EXTRA_DEEPLINK_FLOW", deeplinkFlow);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Returns "" when there are no arguments or no flow key, so callers can call contains or
     * isNotEmpty on the result directly.
     */
    private String getDeepLinkFlow() {
        if (null != getArguments() && getArguments().containsKey("EXTRA_DEEPLINK_FLOW")) {
            return getArguments().getString("EXTRA_DEEPLINK_FLOW");
        }else
            return "";
    }

    //Clear deeplink flow value from bundle
    private void clearDeepLinkFlow() {
        if (null != getArguments() && getArguments().containsKey("EXTRA_DEEPLINK_FLOW")) {
            getArguments().remove("EXTRA_DEEPLINK_FLOW");
        }
    }

    /**
     * Every handled status records its page view before navigating; ACCOUNT_DETAILS, for example,
     * tracks ACCOUNT_DETAILS and opens the account details screen.
     */
    @Override
    public void bindItem(StatusResult item) {
        switch (item.getStatus()) {
            case ACCOUNT_DETAILS:
                trackPageView(ScreenName.ACCOUNT_DETAILS);
                screenTracker.navigateTo("ACCOUNT_DETAILS_SCREEN");
                break;
            case CONTACT_DETAILS:
                trackPageView(ScreenName.PERSONAL_DETAILS);
                screenTracker.navigateTo("CONTACT_DETAILS_SCREEN");
                break;
            case PHARMACY_NOMINATION:
                trackPageView(ScreenName.NOMINATED_PHARMACY);
                screenTracker.navigateTo("PHARMACY_NOMINATION_SCREEN");
                break;
            case MY_GP_PRACTICE:
                trackPageView(ScreenName.MY_GP_PRACTICE);
                screenTracker.navigateTo("PRACTICE_SCREEN");
                break;
            case YOUR_PAYMENT_METHODS:
                trackPageView(ScreenName.PAYMENT_METHODS);
                screenTracker.navigateTo("YOUR_PAYMENT_METHODS_SCREEN");
                break;
            case UNTETHERED_CONTACT_DETAILS:
                trackPageView(ScreenName.PERSONAL_DETAILS);
                screenTracker.navigateTo("UNTETHERED_CONTACT_DETAILS_SCREEN");
                break;
            case COMMUNICATION_PREFERENCES:
                trackPageView(ScreenName.COMMUNICATION_PREFERENCES);
                screenTracker.navigateTo("USER_COMMUNICATION_PREFERENCES");
                break;
            case CONTENT_PREFERENCES:
                trackPageView(ScreenName.CONTENT_PREFERENCES);
                screenTracker.navigateTo("CONTENT_PREFERENCES");
                break;
            case ADVANCED_FEATURES:
                trackPageView(ScreenName.ADVANCE_FEATURES);
                screenTracker.navigateTo("USER_ADVANCED_FEATURES");
                break;
            // Statuses not listed fall through and do nothing.
            default:
                break;
        }
    }

    @Override
    public void setSubmitEnabled(boolean enabled) {
        // The enabled flag is passed to the sign-out dialog, which is shown under a fixed tag on
        // the activity's fragment manager.
        SignOutDialogFragment.create(enabled).show(getActivity().getSupportFragmentManager(), "SIGN_OUT_DIALOG_SCREEN");
    }

    @Override
    public void setLoading(boolean loading) {
        // The flow is removed before the loading check, so it is used at most once. A call with
        // loading false still discards it.
        String value = getDeepLinkFlow();
        clearDeepLinkFlow();
        if (loading) {
            // Matching is by substring in this order, and the first match wins. For example,
            // "app/paymentmethod" opens payment methods, and a flow with no listed keyword opens
            // nothing.
            if (value.contains("paymentmethod")) {
                screenTracker.navigateTo("YOUR_PAYMENT_METHODS_SCREEN");
            } else if (value.contains("nominatedpharmacy")) {
                screenTracker.navigateTo("PHARMACY_NOMINATION_SCREEN");
            } else if (value.contains("mygppractice")) {
                screenTracker.navigateTo("PRACTICE_SCREEN");
            } else if(value.contains("contentpreferences")) {
                screenTracker.navigateTo("CONTENT_PREFERENCES");
            } else if(value.contains("contactdetail")) {
                screenTracker.navigateTo("CONTACT_DETAILS_SCREEN");
            } else if (value.contains("communicationpreference")) {
                screenTracker.navigateTo("USER_COMMUNICATION_PREFERENCES");
            } else if (value.contains("advancedfeatures")) {
                screenTracker.navigateTo("USER_ADVANCED_FEATURES");
            }
        }
    }

    @Override
    public void onDestroy() {
        // binding is the base class's field; it is cleared before super.onDestroy runs.
        binding = null;
        super.onDestroy();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, but it triggers again only while the flow is still stored;
        // setLoading removes it.
        handleDeepLink();
        showEmptyState();
        // The listener is set again on each start and is debounced, so a quick burst of taps calls
        // onSubmit once.
        binding.container.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View v) {
                presenter.onSubmit();
            }
        });
    }

    private void handleDeepLink() {
        String value = getDeepLinkFlow();
        // An empty flow, including the "" returned when no key is present, leaves the presenter
        // untouched.
        if(StringUtils.isNotEmpty(value)) {
            presenter.onRetry();
        }
    }

    @Override
    public NestedPresenter getPresenter() {
        return presenter;
    }

    @Override
    protected int getTitleResId() {
        return R.string.text_profile;
    }

    /**
     * Every page view is logged under the VIEW_PROFILE category and ACCOUNT_SETTINGS event name,
     * with the screen's value as PAGE_NAME.
     */
    private void trackPageView(ScreenName screenName) {
        HashMap<EventParameter, String> params = new HashMap<>();
        params.put(EventParameter.PAGE_NAME, screenName.getValue());
        AnalyticsTracker.trackEventWithParams(EventCategory.VIEW_PROFILE, EventName.ACCOUNT_SETTINGS, params);
    }
}
