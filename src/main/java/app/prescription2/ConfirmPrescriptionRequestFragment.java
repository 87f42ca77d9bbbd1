/*
 * Shows the confirmation step of a repeat-prescription request: the chosen medications, the
 * pharmacy and a comment box, whose text it hands to the presenter. onStart attaches the presenter
 * and asks it to load details, and onStop detaches it, so presenter callbacks arrive only while
 * the fragment is started. The presenter answers with showSearch, which fills the screen and wires
 * the submit button. Submitting then leads to comment-error callbacks, dialogs, or showNameError,
 * which opens the request details screen. The binding and adapter are created in onCreateView and
 * must exist before any callback runs.
 */
package app.prescription2;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import analytics2.AnalyticsTracker;

import app.adapters.RequestedMedicationAdapter;
import app.articles.StringUtils;
import app.config.SupportLink;
import app.contact.AppointmentSearch;
import app.databinding.FormBinding5;
import app.navigation.args.WebViewArguments;
import app.payment.SnackbarFragment;
import app.presenter.patient.AbstractRegistrationPresenter;
import app.presenter.patient.RegistrationView;
import app.schedule.dialog.BaseView;
import app.ui3.DebouncedClickListener;
import app.ui3.SnackbarHelper;
import app.ui3.SpanUtils;
import app.util.AccessibilityHelper;
import app.util.AndroidUtils;
import app.util.DialogHelper;
import app.util.ScreenTracker;
import app.widget.WidgetPrefs;
import messages.model.NotificationMessage;
import messages.model.PrescriptionRequestNavigationModel;

import uk.co.patient.rennevo.R;

public class ConfirmPrescriptionRequestFragment extends SnackbarFragment implements RegistrationView {
    /**
     * Injected through ConfirmPrescriptionRequestFragmentInjector; used from onStart to onStop and
     * by the button listeners.
     */
    AbstractRegistrationPresenter presenter;
    ScreenTracker navigator;

    private FormBinding5 binding;
    private RequestedMedicationAdapter adapter;

    /**
     * Builds the consent sentence: the privacy-policy phrase inside it is made bold and tappable
     * in the link color, then an icon and a space are appended. showSearch calls it only for
     * recurring requests.
     */
    private void setupConsentText() {
        String fullText = getString(R.string.text_medical_record_consent_prescription_confirmation);
        SpannableString spannableString = new SpannableString(fullText);

        String consentMsg = getString(R.string.privacy_policy_small);

        SpanUtils.applyBoldSpan(spannableString, fullText, consentMsg);

        SpanUtils.applyClickSpan(spannableString, fullText, consentMsg, requireContext().getColor(R.color.link_color), this::openPrivacyPolicy);

        SpannableStringBuilder ssb = new SpannableStringBuilder();
        ssb.append(spannableString);

        ssb.append(SpanUtils.createIconSpan(requireContext(), getString(R.string.text_spannable_icon_end, ""), R.drawable.ic_nhs_referral_link));
        ssb.append(getString(R.string.text_space));

        binding.labelText.setText(ssb);
        // Without LinkMovementMethod the clickable span would not receive taps.
        binding.labelText.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Passing null throws NullPointerException, because putBoolean takes a primitive and the
     * Boolean is unboxed.
     */
    public static Fragment newInstance(Boolean isFromWidget) {
        Bundle args = new Bundle();
        args.putBoolean("IS_FROM_WIDGET", isFromWidget);

        Fragment fragment = new ConfirmPrescriptionRequestFragment();
        fragment.setArguments(args);

        return fragment;
    }

    /**
     * Despite its name, logs a medication-ordered event for widget launches, asks the widget to
     * refresh, and opens the request details screen with pharmacyName.
     */
    @Override
    public void showNameError(String pharmacyName) {
        if (isFromWidget())
            AnalyticsTracker.trackEvent(AnalyticsTracker.EventCategory.WIDGET, AnalyticsTracker.EventName.MEDICATION_ORDERED);

        WidgetPrefs.Helper.sendWidgetRefresh(getContext());
        navigator.navigateTo("REQUEST_DETAILS_SCREEN", pharmacyName);
    }

    /**
     * Despite its name, reports a missing comment: it logs the reason-required event, puts the
     * empty-comment error on the input and moves accessibility focus there.
     */
    @Override
    public void showProgress() {
        AnalyticsTracker.trackEvent(AnalyticsTracker.EventCategory.REPEAT_MEDICATION_FLOW,
                AnalyticsTracker.EventName.REASON_IS_REQUIRED);

        binding.triageInput.setError(R.string.text_request_prescription_comment_error_empty);
        AccessibilityHelper.focusView(binding.triageInput);
    }

    /**
     * Forwards to the presenter only when both the detail model and its prescription request are
     * non-null; otherwise the call does nothing.
     */
    @Override
    public void showConsentForm(PrescriptionRequestNavigationModel requestNavigationModel) {
        if (requestNavigationModel.getPrescriptionRequestDetailModel() != null &&
                requestNavigationModel.getPrescriptionRequestDetailModel().getPrescriptionRequest() != null) {
            presenter.showConsent(requestNavigationModel);
        }
    }

    /**
     * Fills the whole screen from appointmentSearch and wires submit; the selected flag set here
     * later decides which presenter call the button makes.
     */
    @Override
    public void showSearch(final AppointmentSearch appointmentSearch) {
        binding.setSelected(appointmentSearch.isRecurring());

        if (appointmentSearch.isRecurring())
            setupConsentText();

        binding.submitButton.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View v) {
                AndroidUtils.hideKeyboard(getContext(), v);

                AnalyticsTracker.trackEvent(AnalyticsTracker.EventCategory.REPEAT_MEDICATION_FLOW,
                        AnalyticsTracker.EventName.CONFIRM_REQUEST);

                // Selected (recurring) requests go to submitRegistration along with the consent
                // checkbox state; all others go to showMessage with the comment only.
                if (binding.getSelected())
                    presenter.submitRegistration(binding.triageInput.getText(), binding.consentCheckBox.isChecked());
                else
                    presenter.showMessage(binding.triageInput.getText());
            }
        });

        adapter.setMedications(appointmentSearch.getSlots());

        binding.setShowDetails(appointmentSearch.isUrgent());
        binding.setCommentRequired(appointmentSearch.isOnline());
        binding.triageInput.setCustomCounterMaxLength(appointmentSearch.getMaxDuration());
        // The advanced section shows for any location that is not a DefaultNotificationMessage.
        binding.setShowAdvanced(!(appointmentSearch.getLocation() instanceof NotificationMessage.DefaultNotificationMessage));

        binding.totalText.setText(appointmentSearch.getLocation().getTitle());
        binding.countText.setText(getString(R.string.text_request_prescription_flow_pharmacy_address,
                appointmentSearch.getLocation().getName(), appointmentSearch.getLocation().getAddress()));
    }

    /**
     * A blank error falls back to the generic snackbar through showError; any other text is shown
     * in an alert dialog with an OK button.
     */
    @Override
    public void showDateError(String error) {
        if (StringUtils.isBlank(error))
            showError("");
        else
            DialogHelper.showAlert(getActivity(), null, error, getString(R.string.text_ok));
    }

    @Override
    public void setSubmitEnabled(boolean enabled) {
        binding.submitButton.setEnabled(enabled);
    }

    /**
     * Appends the rejected characters to the disallowed-characters message; for example,
     * invalidChars "<>" gives that message followed by <>.
     */
    @Override
    public void showNhsError(String invalidChars) {
        binding.triageInput.setError(getString(R.string.text_request_prescription_comment_error_disallowed_chars) + invalidChars);
        AccessibilityHelper.focusView(binding.triageInput);
    }

    @Override
    public void showErrorState(BaseView.ErrorModel errorModel) {
        showError("");
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_confirm_prescription_request, container, false);
        binding = DataBindingUtil.bind(rootView);

        adapter = new RequestedMedicationAdapter();

        binding.itemList.setAdapter(adapter);
        binding.itemList.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.itemList.setNestedScrollingEnabled(false);

        binding.statusText.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View v) {
                AnalyticsTracker.trackEvent(AnalyticsTracker.EventCategory.REPEAT_MEDICATION_FLOW,
                        AnalyticsTracker.EventName.EDIT_REQUEST);

                navigator.openScreen("SELECT_PRESCRIPTIONS_SCREEN");
            }
        });

        return rootView;
    }

    /**
     * Resize mode shrinks the window when the keyboard opens, so the comment box and submit button
     * stay reachable.
     */
    @Override
    protected int getSoftInputMode() {
        return WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE;
    }

    @Override
    public void showLoading() {
        binding.progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        binding.progressBar.setVisibility(View.GONE);
    }

    /**
     * Shows the fixed medication-order error text; the error argument is not used, so
     * showErrorState and showDateError with a blank string give the same snackbar.
     */
    @Override
    public void showError(String error) {
        SnackbarHelper.showError(getView(), getString(R.string.error_medication_order)).show();
    }

    /**
     * The order matters: attach gives the presenter this view before loadDetails runs.
     */
    @Override
    public void onStart() {
        super.onStart();

        presenter.attach(this);
        presenter.loadDetails();
    }

    @Override
    public void onStop() {
        super.onStop();

        presenter.detach();
    }

    /**
     * Returns false when no arguments were set, as well as when the flag is absent.
     */
    private Boolean isFromWidget() {
        return getArguments() != null && getArguments().getBoolean("IS_FROM_WIDGET", false);
    }

    /**
     * Opens the privacy-policy support link in the app's web view; the click span built in
     * setupConsentText calls it.
     */
    private void openPrivacyPolicy() {
        getRouter().openWebView(requireContext(), new WebViewArguments(SupportLink.PRIVACY_POLICY.getValue(), ""));
    }

    /**
     * Despite its name, clears the comment error set by showProgress or showNhsError.
     */
    @Override
    public void hideProgress() {
        binding.triageInput.setError(null);
    }
}
