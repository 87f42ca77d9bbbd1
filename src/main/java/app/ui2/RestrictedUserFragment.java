/*
 * Restricted-user screen that a BookingPresenter drives through the BookingView callbacks. The
 * presenter is attached in onStart and detached in onStop, and its callbacks toggle layout
 * sections, fill two RecyclerView adapters and show two migration banners. Banner actions report
 * back through presenter.confirm or presenter.cancel before hiding. markLinkageFlowShown keeps a
 * flag in the arguments Bundle, so its flag updates and navigation run at most once per bundle.
 */
package app.ui2;

import android.content.Context;
import android.os.Bundle;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.rennevo.profile.activity.LinkageFlowActivity;

import app.view.booking.BookingPresenter;

import app.view.booking.BookingView;

import app.payment.SnackbarFragment;

import app.databinding.MigrationMessagesBinding;

import java.util.List;

import app.util.ScreenTracker;

import uk.co.patient.rennevo.R;

import app.ui3.SpanUtils;

import app.ui3.ListDividerDecoration;

import app.ui3.DebouncedClickListener;

import app.ui3.SnackbarHelper;

import app.ui.selection.BaseOptionAdapter;

import app.contact.TextResult;

import app.patient.list2.PatientListAdapter;

import app.authorization.SsoAuthorizationService;

import app.navigation.args.WebViewArguments;

import analytics2.AnalyticsTracker;

import app.labels.LabelModel;

public class RestrictedUserFragment extends SnackbarFragment implements BookingView {

    /**
     * Package-private so ContentFragmentInjector can assign it. onCreateView evaluates
     * presenter::submit, which throws NullPointerException if this is still null.
     */
    BookingPresenter presenter;

    SsoAuthorizationService phoneFormatter;

    ScreenTracker analytics;

    private BaseOptionAdapter<TextResult> messageAdapter;

    private PatientListAdapter linkAdapter;

    /**
     * Null until onCreateView binds the layout. Every view callback writes through it, and the
     * presenter only receives the view in onStart, which follows onCreateView in the fragment
     * lifecycle.
     */
    private MigrationMessagesBinding binding;

    public RestrictedUserFragment() {

        // do nothing
    }

    /**
     * Builds the URL with phoneFormatter and opens it only while the fragment has a context. Any
     * exception is reported to AnalyticsTracker and printed rather than propagating out of the
     * banner's click handler.
     */
    private void showMobileNumberEditor(String title, String mobileNumber) {

        // show editor
        try {
            String url = phoneFormatter.buildActionUrl(title, mobileNumber);
            Context context = getContext();
            if (context != null) {

                // open WebView
                WebViewArguments arguments = new WebViewArguments(url, "");
                getRouter().openWebView(requireContext(), arguments);
            }
        } catch (Exception error) {

            AnalyticsTracker.reportError(error, getClass().getSimpleName(), "editOrVerifyMobileNumber");
            error.printStackTrace();
        }
    }

    /**
     * Light gray divider anchored on each row's tv_item_title view, with no line after the last
     * row; used for the services list in recyclerView1.
     */
    private ListDividerDecoration createTitleDecoration() {
        ListDividerDecoration decoration = new ListDividerDecoration(getContext()) {
            @Override
            public int getDividerViewId(int index) {
                return R.id.tv_item_title;
            }

            @Override
            public int getDividerColorRes() {
                return R.color.light_gray;
            }
        };
        decoration.setDrawLastDivider(false);
        return decoration;
    }

    /**
     * Same style as createTitleDecoration, but anchored on tv_patient_name for the patient list in
     * recyclerView2.
     */
    private ListDividerDecoration createPatientNameDecoration() {
        ListDividerDecoration decoration = new ListDividerDecoration(getContext()) {
            @Override
            public int getDividerViewId(int index) {
                return R.id.tv_patient_name;
            }

            @Override
            public int getDividerColorRes() {
                return R.color.light_gray;
            }
        };
        decoration.setDrawLastDivider(false);
        return decoration;
    }

    /**
     * Tells the presenter before hiding the email banner; both the banner's close button and its
     * verify link end here.
     */
    private void hideEmailBanner() {
        presenter.confirm();
        binding.migrationMessage1.setVisibility(View.GONE);
    }

    /**
     * Counterpart for the mobile banner, reached from both its close button and its migration
     * button.
     */
    private void hideMigrationBanner() {
        presenter.cancel();
        binding.migrationMessage2.setVisibility(View.GONE);
    }

    /**
     * The item's text becomes the first WebViewArguments value, and its second value, a string
     * resource id, is resolved into the title.
     */
    private void onMessageClicked(TextResult service) {

        // open service description
        WebViewArguments args = new WebViewArguments(service.getText(), getString(service.getSecond()));
        getRouter().openWebView(getActivity(), args);
    }

    private void onEmailVerifyClicked() {
        hideEmailBanner();
        analytics.navigateTo("VERIFY_EMAIL_SCREEN");
    }

    /**
     * Hides the banner first, so presenter.cancel runs even if the editor then fails to open.
     */
    private void onMigrationMobileClicked(String mobileNumber) {

        hideMigrationBanner();

        // open editor
        String subject = getString(R.string.text_mobile_number_update_mobile_number);
        showMobileNumberEditor(subject, mobileNumber);
    }

    /**
     * markLinkageFlowShown reads getArguments(), so the fragment needs to be created here to carry
     * that Bundle, with the flag starting at false.
     */
    public static Fragment newInstance() {
        Bundle b = new Bundle();
        b.putBoolean("ARG_IS_LINKAGE_FLOW_WAS_SHOWN", false);
        Fragment fragment = new RestrictedUserFragment();
        fragment.setArguments(b);
        return fragment;
    }

    private void markLinkageFlowShown() {
        // The flag is set before the side effects, so of the calls from showEmpty, showSlot and
        // hideProgress only the first one runs them. Because the flag lives in the arguments
        // Bundle, it persists when the fragment is recreated.
        if (!getArguments().getBoolean("ARG_IS_LINKAGE_FLOW_WAS_SHOWN")) {
            getArguments().putBoolean("ARG_IS_LINKAGE_FLOW_WAS_SHOWN", true);
            LinkageFlowActivity.updateBookingFlowFlag(true);
            LinkageFlowActivity.updateNoPracticeFlag(true);
            analytics.navigateTo("LINKAGE_FLOW_SCREEN", true);
        }
    }

    /**
     * Show migration notification with mobile number to register.
     *
     * @param mobileNumber the mobile number
     */
    @Override
    public void showMessage(String mobileNumber) {

        // show message 2
        binding.migrationMessage2.setVisibility(View.VISIBLE);
        binding.migrationMessage2.setCloseButtonListener(() -> hideMigrationBanner());
        // The lambda captures this call's mobileNumber, so a later showMessage replaces the
        // listener with the new number.
        binding.migrationMessage2.setMigrationButtonListener(() -> onMigrationMobileClicked(mobileNumber));
    }

    /**
     * Guest state: shows the layout with the guest labels, hides messageView2 and triggers the
     * one-time linkage flow.
     */
    @Override
    public void showEmpty() {
        binding.layout.setVisibility(View.VISIBLE);
        binding.titleView.setVisibility(View.VISIBLE);
        binding.messageView1.setVisibility(View.VISIBLE);
        binding.messageView3.setText(R.string.more_label_guest);
        binding.messageView1.setText(R.string.more_label_avatar_guest);
        binding.messageView2.setVisibility(View.GONE);
        markLinkageFlowShown();
    }

    @Override
    public void showSlot(String slotText, String timeText, boolean isToday) {

        binding.layout.setVisibility(View.VISIBLE);
        binding.messageView3.setText(slotText);
        binding.messageView1.setText(timeText);
        // For example, isToday true only updates the two texts, while isToday false also triggers
        // the one-time linkage flow.
        if (!isToday) {
            markLinkageFlowShown();
        }
    }

    /**
     * Show migration notification with verification link to send email.
     */
    @Override
    public void showProgress() {

        String subject = getString(R.string.text_home_migration_email_message);
        String link = getString(R.string.text_home_migration_email_message_link);
        SpannableString styledText = new SpannableString(subject);

        // set link click listener
        int linkColor = ContextCompat.getColor(getContext(), R.color.link_color);
        SpanUtils.applyClickSpan(styledText, subject, link, linkColor, () -> onEmailVerifyClicked());

        // show message 1
        binding.migrationMessage1.setMessage(styledText);
        binding.migrationMessage1.setVisibility(View.VISIBLE);
        binding.migrationMessage1.setCloseButtonListener(() -> hideEmailBanner());
    }

    /**
     * Shows messageView4, hides the categories container that showCategories makes visible, and
     * triggers the one-time linkage flow.
     */
    @Override
    public void hideProgress() {
        binding.messageView4.setVisibility(View.VISIBLE);
        binding.container.setVisibility(View.GONE);
        binding.messageView2.setVisibility(View.GONE);
        markLinkageFlowShown();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // inflate view
        View result = inflater.inflate(R.layout.fragment_restricted_user, container, false);

        // initialize
        linkAdapter = new PatientListAdapter(presenter::submit);
        // Patient clicks go to presenter.submit, bound here to the current presenter object, and
        // service clicks go to onMessageClicked.
        messageAdapter = new BaseOptionAdapter<>((service) -> onMessageClicked(service));
        binding = DataBindingUtil.bind(result);
        binding.recyclerView2.setAdapter(linkAdapter);
        binding.recyclerView2.addItemDecoration(createPatientNameDecoration());
        binding.recyclerView1.setAdapter(messageAdapter);
        binding.recyclerView1.addItemDecoration(createTitleDecoration());
        binding.button.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View view) {
                presenter.refresh();
            }
        });

        binding.titleView.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View view) {
                analytics.navigateTo("PROFILE_OPTIONS_SCREEN", true);
            }
        });
        return result;
    }

    @Override
    public void onStart() {

        // Attaching after super.onStart means the presenter drives the view only while the
        // fragment is started; the detach in onStop mirrors it.
        super.onStart();

        // attach presenter
        presenter.attach(this);
    }

    @Override
    public void onStop() {

        super.onStop();

        // detach presenter
        presenter.detach();
    }

    @Override
    public void showCategories(List<LabelModel> categories) {
        binding.container.setVisibility(View.VISIBLE);
        // Makes the container visible again before filling it, undoing what hideProgress hid.
        linkAdapter.setPatients(categories);
    }

    /**
             * Show services.
             *
     * @param services the services
     */
    @Override
    public void showServices(List<TextResult> services) {

        // show services
        messageAdapter.setItems(services);
    }

    /**
             * Show loading indicator.
             */
    @Override
    public void showLoading() {

        // show loading indicator
        binding.progressBar.setVisibility(View.VISIBLE);
    }

    /**
             * Hide loading indicator.
             */
    @Override
    public void hideLoading() {

        // hide loading indicator
        binding.progressBar.setVisibility(View.GONE);
    }

    /**
             * Show error message.
             *
     * @param message the message
     */
    @Override
    public void showError(String message) {

        // show error
        SnackbarHelper.showNeutral(getView(), message).show();
    }

    @Override
    public void showRetry() {
        // Resets navigation so INIT_SCREEN becomes the new root.
        analytics.newRootScreen("INIT_SCREEN");
    }

    @Override
    public void showError() {
        // Resets navigation so AUTHORIZATION_SCREEN becomes the new root, passing false as the
        // extra argument.
        analytics.newRootScreen("AUTHORIZATION_SCREEN", false);
    }
}
